package app.json;

import bytes.ByteBlock;
import bytes.WriteBuffer;

import httpbody.ContentBody;
import httpbody.ContentType;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import jsoncore.JsonEngine;
import jsoncore.ValueAdapter;

import jsonio.JsonOutput;

import media.MediaTypes;

import rest.BodyConverter;

import streams.BufferOutputStream;

/**
 * Serializes one value into a JSON request body through the adapter the factory picked for the
 * declared type.
 */
public final class GsonRequestBodyConverter implements BodyConverter {

    public static final ContentType JSON_MEDIA_TYPE;

    public static final Charset UTF_8;

    public final JsonEngine gson;

    public final ValueAdapter adapter;

    static {
        // The content type and the writer charset both name UTF-8, so the header matches the
        // encoded bytes.
        JSON_MEDIA_TYPE = MediaTypes.fromString("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(JsonEngine gson, ValueAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object object) {
        WriteBuffer buffer = new WriteBuffer();
        BufferOutputStream objectConsumer = new BufferOutputStream(buffer, 2);
        OutputStreamWriter writer = new OutputStreamWriter(objectConsumer, UTF_8);
        JsonEngine engine = this.gson;
        JsonOutput json = engine.newOutput(writer);
        adapter.write(json, object);
        // Closing must come before readBytes so that text still held in the writer reaches the
        // buffer.
        json.close();

        // The serialized JSON becomes the request body content
        ByteBlock content = buffer.readBytes();
        ContentType mediaType = JSON_MEDIA_TYPE;

        ContentBody create = new ContentBody(mediaType, content, 1);
        return create;
    }

}
