// Stand-in for ContextCompat.getColor under the name the carried code uses.
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
