// Stand-in: com.google.gson.Gson under the name app/json uses, handing on to a real Gson.
package jsoncore;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import jsonio.JsonOutput;
import jsontype.TypeReference;

public final class JsonEngine {
    public final Gson gson;

    public JsonEngine(Gson gson) {
        this.gson = gson;
    }

    /** Gson.getAdapter(TypeToken) */
    public ValueAdapter adapterFor(TypeReference type) {
        return new ValueAdapter(gson.getAdapter(type.token));
    }

    /** Gson.newJsonWriter(Writer) */
    public JsonOutput newOutput(Writer writer) {
        try {
            return new JsonOutput(gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Gson.newJsonReader(Reader) */
    public JsonReader newInput(Reader reader) {
        return gson.newJsonReader(reader);
    }
}
