// Stand-in: com.google.gson.TypeAdapter under the name app/json uses, handing on to a real adapter.
package jsoncore;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import jsonio.JsonOutput;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ValueAdapter {
    public final TypeAdapter adapter;

    public ValueAdapter(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    public void write(JsonOutput out, Object value) {
        try {
            adapter.write(out.writer, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Object read(JsonReader in) throws IOException {
        return adapter.read(in);
    }
}
