// Stand-in: Firebase Analytics (not rebuilt) under its R8 names: a() is the instance, a its client,
// and b(origin, name, params, ...) logs an event. Logged event names are kept in memory.
package mb;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public final Client a = new Client();

    public static a_2 a() {
        return INSTANCE;
    }

    public static final class Client {
        public final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<>());

        public void b(String origin, String name, Bundle params, boolean fromApp) {
            // Keeps only the name; Firebase Analytics would also log params.
            loggedEvents.add(name);
        }
    }
}
