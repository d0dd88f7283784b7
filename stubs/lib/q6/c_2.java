// Stand-in for an R8 outline class (grab-bag of outlined helpers) under its R8 name; members are
// added as callers need them.
package q6;

public final class c_2 {
    private c_2() {
    }

    /** Appends value and the closing char, then returns the text. */
    public static String n(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** A data class hashCode step: (acc + value) * factor. */
    public static int g(int value, int acc, int factor) {
        return (acc + value) * factor;
    }
}
