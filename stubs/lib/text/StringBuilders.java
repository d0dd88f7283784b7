// Stand-in for R8's outlined string building (append a value, then a closing char, then
// toString) under the name the carried code uses.
package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static String closeWithInt(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String closeWithBoolean(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
