// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name: each member hands on to the real
// Intrinsics (B, merged into the same class by R8, is navigation's findNavController).
package kh;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    /** Intrinsics.areEqual. */
    public static boolean i(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void t(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void s(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull (the !! operator). */
    public static void p(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException (a lateinit read before it was set). */
    public static void Y(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** findNavController(fragment): the controller of the navigation host that shows it. */
    public static y3.r_2 B(androidx.fragment.app.Fragment fragment) {
        return y3.r_2.find(fragment);
    }
}
