// Stand-in for Gson under its R8 name: b is fromJson (arguments in R8's order).
package be;

import com.google.gson.Gson;

public final class n_2 {
    private final Gson gson = new Gson();

    public Object b(Class type, String json) {
        return gson.fromJson(json, type);
    }
}
