// Stand-in: Retrofit converter-gson's package-private GsonResponseBodyConverter, the response half
// of app/json: reads the whole body with the adapter the factory picked.
package jsonconvert;

import java.io.IOException;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import jsoncore.JsonEngine;
import jsoncore.ValueAdapter;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class JsonResponseBodyConverter implements Converter<ResponseBody, Object> {
    public final JsonEngine gson;
    public final ValueAdapter adapter;

    public JsonResponseBodyConverter(JsonEngine gson, ValueAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        try {
            JsonReader reader = gson.newInput(value.charStream());
            Object result = adapter.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
