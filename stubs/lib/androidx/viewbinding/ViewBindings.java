// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library is not served).
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first descendant of rootView's children with this id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) l6.a_2.d(id, rootView);
    }
}
