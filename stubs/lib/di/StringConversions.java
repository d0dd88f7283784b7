// Stand-in for Kotlin's String.toFloatOrNull under the name the code uses.
package di;

public final class StringConversions {
    private StringConversions() {
    }

    public static Float toFloatOrNull(String text) {
        return kotlin.text.StringsKt.toFloatOrNull(text);
    }
}
