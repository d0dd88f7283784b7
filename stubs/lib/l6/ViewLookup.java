// Stand-in for androidx.viewbinding.ViewBindings under the name the code uses:
// findChildViewById(id, view) is findChildViewById(view, id).
package l6;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View rootView) {
        return a_2.d(id, rootView);
    }
}
