// Stand-in: okhttp3.internal.Util under its R8 name (checkDuration only).
package pi;

import java.util.concurrent.TimeUnit;

public final class b_2 {
    public static int b(String name, long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration(name, duration, unit);
    }
}
