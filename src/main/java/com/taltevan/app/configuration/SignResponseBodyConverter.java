package com.taltevan.app.configuration;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads the reply body as plain JSON with the given adapter.
 */
final class SignResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    SignResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return adapter.read(gson.newJsonReader(value.charStream()));
        } catch (MalformedJsonException | EOFException | IllegalStateException e) {
            // A reply that is not the expected JSON is a parse error, as Gson.fromJson reports it.
            throw new JsonSyntaxException(e);
        } finally {
            value.close();
        }
    }
}
