/*
 * Lets Retrofit convert request and response bodies with one shared Gson instance. For each
 * declared type it asks Gson for a TypeAdapter and wraps it in GsonRequestBodyConverter for
 * outgoing bodies or JsonResponseBodyConverter for incoming ones.
 */
package app.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jsonconvert.JsonResponseBodyConverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.reflect.TypeToken;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Both kinds of annotation are ignored, so the converter depends only on the declared type
        // and every Retrofit method using that type gets an equivalent converter.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter(gson, adapter);
    }

}
