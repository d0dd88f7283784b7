// Stand-in: Retrofit converter-gson's package-private GsonResponseBodyConverter, the response half
// of app/json: reads the whole body with the adapter the factory picked.
package jsonconvert;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class JsonResponseBodyConverter implements Converter<ResponseBody, Object> {
    /**
     * Both fields are public here, unlike converter-gson, whose converter keeps its Gson and
     * adapter private; this class is public too.
     */
    public final Gson gson;
    public final TypeAdapter<?> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<?> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        try {
            JsonReader reader = gson.newJsonReader(value.charStream());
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
