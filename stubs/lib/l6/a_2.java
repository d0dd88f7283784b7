// Stand-in for androidx.viewbinding.ViewBindings under its R8 name: d(id, view) is
// findChildViewById(view, id); w (R8 merged it here) is setFragmentResult.
package l6;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    private a_2() {
    }

    public static View d(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** setFragmentResult(key, result) (arguments in R8's order). */
    public static void w(android.os.Bundle result, androidx.fragment.app.Fragment fragment, String key) {
        fragment.getParentFragmentManager().setFragmentResult(key, result);
    }
}
