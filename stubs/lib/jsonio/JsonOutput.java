// Stand-in: com.google.gson.stream.JsonWriter under the name app/json uses.
package jsonio;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.google.gson.stream.JsonWriter;

public final class JsonOutput {
    public final JsonWriter writer;

    public JsonOutput(JsonWriter writer) {
        this.writer = writer;
    }

    public void close() {
        try {
            writer.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
