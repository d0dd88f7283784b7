/*
 * Holds a dialog layout's root and two of its views, all found before construction. getRoot
 * returns the same object as the public root field.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A dialog's root, icon and action views (1: dialog_fragment_home_instruction's close and add-photo). */
public final class DialogBinding {
    public final ConstraintLayout root;
    public final View iconView;
    public final View actionView;

    public DialogBinding(ConstraintLayout root, View iconView, View actionView, int kind) {
        this.root = root;
        this.iconView = iconView;
        this.actionView = actionView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
