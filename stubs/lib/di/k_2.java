// Stand-in: kotlin.text.StringsKt helpers under their R8 name.
package di;

import kotlin.text.StringsKt;

public final class k_2 {
    /** CharSequence.contains(other) */
    public static boolean c0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** CharSequence.isBlank() */
    public static boolean n0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
