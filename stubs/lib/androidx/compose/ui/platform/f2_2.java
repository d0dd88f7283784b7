// Stand-in for the fields of Compose's ViewLayer companion under its R8 name: the reflective
// handles on View's display list (r, s), whether they were looked up (t_3) and whether that failed (u).
package androidx.compose.ui.platform;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds fields only; ViewLayer's companion also has the method that looks them up and sets them.
 */
public final class f2_2 {
    public static Method r;
    public static Field s;
    public static boolean t_3;
    public static boolean u;

    private f2_2() {
    }
}
