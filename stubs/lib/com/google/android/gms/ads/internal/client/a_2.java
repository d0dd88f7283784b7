// Stand-in for an R8 outline class (grab-bag of outlined helpers) under its R8 name; members are
// added as callers need them.
package com.google.android.gms.ads.internal.client;

public final class a_2 {
    private a_2() {
    }

    /** Appends both texts, then returns the whole. */
    public static String r(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** first + value + second. */
    public static String o(String first, int value, String second) {
        return first + value + second;
    }
}
