package app.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jsonconvert.JsonResponseBodyConverter;

import jsoncore.JsonEngine;
import jsoncore.ValueAdapter;

import jsontype.TypeReference;

import rest.BodyConverter;
import rest.ConverterFactory;
import rest.RestClient;

/**
 * Builds JSON body converters for both directions from one shared engine. Each call wraps the
 * given type and asks the engine for a matching adapter.
 */
public final class GsonConverterFactory extends ConverterFactory {
    public final JsonEngine gson;

    public GsonConverterFactory(JsonEngine gson) {
        this.gson = gson;
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type) {
        Object typeReference;
        typeReference = new TypeReference(type);
        final JsonEngine engine = gson;
        final ValueAdapter adapter = engine.adapterFor((TypeReference) typeReference);
        return new GsonRequestBodyConverter(engine, adapter);
    }

    /**
     * Responses use the same engine and adapter lookup as requests. The annotations and client
     * arguments are not consulted.
     */
    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
        Object typeReference;
        typeReference = new TypeReference(type);
        final JsonEngine engine = this.gson;
        final ValueAdapter adapter = engine.adapterFor((TypeReference) typeReference);
        return new JsonResponseBodyConverter(engine, adapter);
    }

}
