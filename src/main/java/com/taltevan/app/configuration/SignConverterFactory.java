/*
 * Retrofit converter factory that, for any body type, looks up a Gson TypeAdapter and wraps it in
 * SignRequestBodyConverter or SignResponseBodyConverter. One Gson instance is shared across all
 * converters it creates. The no-argument create() builds a plain new Gson rather than receiving
 * one from outside.
 */
package com.taltevan.app.configuration;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class SignConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static SignConverterFactory create() {
        return create(new Gson());
    }

    public static SignConverterFactory create(Gson gson) {
        // A null Gson fails immediately at creation instead of at the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new SignConverterFactory(gson);
    }

    private SignConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations are ignored and a converter is always returned, so this factory accepts
        // every response type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SignResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies go through the same Gson adapter lookup as responses.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SignRequestBodyConverter<>(gson, adapter);

    }
}
