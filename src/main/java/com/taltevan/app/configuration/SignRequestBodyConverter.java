/*
 * Turns one value into the JSON body of an outgoing HTTP request. The adapter writes through a
 * writer that carries this Gson instance's settings into an in-memory string, and that text
 * becomes the body.
 */
package com.taltevan.app.configuration;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes the value as plain JSON with the given adapter.
 */
final class SignRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    SignRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = gson.newJsonWriter(out);
        adapter.write(writer, value);
        writer.close();
        // Closing first lets JsonWriter check that the document is complete, and it throws
        // IOException if it is not. The body is then encoded in the UTF-8 charset named by
        // MEDIA_TYPE.
        return RequestBody.create(MEDIA_TYPE, out.toString());
    }
}
