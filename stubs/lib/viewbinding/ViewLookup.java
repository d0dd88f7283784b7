// Stand-in for ViewBindings.findChildViewById under the name the carried code uses (arguments in R8's order).
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
