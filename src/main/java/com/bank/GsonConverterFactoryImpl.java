/*
 * Creates Gson-based converters for request and response bodies. For each requested type it
 * resolves a type adapter from the one Gson instance held by the factory.
 */
package com.bank;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Retrofit;

public final class GsonConverterFactoryImpl extends GsonConverter2.ConverterFactory {
    public final Gson gson;

    public GsonConverterFactoryImpl(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final GsonConverter2 requestBodyConverter(Type type) {
        // Each call builds a new converter. The adapter lookup goes to Gson, which caches adapters
        // per type token.
        TypeToken<?> typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        return new GsonRequestBodyConverter<>(gson, gson.getAdapter(typeToken));
    }

    @Override
    public final GsonConverter2<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        return new GsonResponseBodyConverter(gson, gson.getAdapter(typeToken));
    }
}
