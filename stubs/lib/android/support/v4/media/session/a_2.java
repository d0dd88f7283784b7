// Stand-in for an R8 outline class (grab-bag of outlined helpers) under its R8 name; members are
// added as callers need them.
package android.support.v4.media.session;

import java.util.Objects;

public final class a_2 {
    private a_2() {
    }

    /** R8's null check on a value before code it removed: throws on null. */
    public static void x(Object value) {
        Objects.requireNonNull(value);
    }

    /** new StringBuilder(first).append(second).append(third). */
    public static StringBuilder s(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** The five parts joined. */
    public static String i(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
