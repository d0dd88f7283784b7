// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name: each member hands on to the real
// Intrinsics.
package kh;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    /** Intrinsics.areEqual. */
    public static boolean i(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
