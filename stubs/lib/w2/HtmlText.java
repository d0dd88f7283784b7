// Stand-in for HtmlCompat under the name the carried code uses.
package w2;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class HtmlText {
    private HtmlText() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
