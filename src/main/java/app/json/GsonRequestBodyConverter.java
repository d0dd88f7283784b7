/*
 * Serializes an object to JSON with the stored Gson and TypeAdapter, writing into an in-memory
 * okio Buffer. The resulting UTF-8 bytes are then wrapped as an OkHttp RequestBody labelled
 * application/json.
 */
package app.json;

import okio.ByteString;
import okio.Buffer;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import retrofit2.Converter;

import java.io.OutputStream;

public final class GsonRequestBodyConverter implements Converter {

    public static final MediaType JSON_MEDIA_TYPE;

    public static final Charset UTF_8;

    public final Gson gson;

    public final TypeAdapter adapter;

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object object) throws IOException {
        Buffer buffer = new Buffer();
        OutputStream objectConsumer = buffer.outputStream();
        // The encoding is fixed to UTF-8 so the bytes match the charset declared in
        // JSON_MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(objectConsumer, UTF_8);
        Gson engine = this.gson;
        JsonWriter json = engine.newJsonWriter(writer);
        adapter.write(json, object);
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its buffered
        // characters into the Buffer. Reading the Buffer before this point could yield truncated
        // JSON.
        json.close();

        // The serialized JSON becomes the request body content
        ByteString content = buffer.readByteString();
        MediaType mediaType = JSON_MEDIA_TYPE;

        RequestBody create = RequestBody.create(mediaType, content);
        return create;
    }

}
