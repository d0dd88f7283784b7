/*
 * Forwards outline slider changes made by the user to the outline sub-menu. Each value is wrapped
 * in an OutlineValueAction, which runs unless e_2.D on the view's state sends control to
 * handleBlocked instead.
 */
package app.ui.wiring;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;

public final class OutlineSliderListener implements BaseOnChangeListener {

    public final int kind;

    public final EditorSubMenuOutlineView outlineView;

    public OutlineSliderListener(EditorSubMenuOutlineView editorSubMenuOutlineView, int n) {
        this.kind = n;
        this.outlineView = editorSubMenuOutlineView;
    }

    @Override
    public final void onValueChange(Object object, float value, boolean fromUser) {
        // The cast assumes the listener is attached to a Material Slider; any other source throws
        // ClassCastException.
        applyOutlineValue((Slider) object, value, fromUser);
    }

    public final void applyOutlineValue(
            Slider slider,
            float value,
            boolean fromUser
    ) {
        EditorSubMenuOutlineView editorSubMenuOutlineView = this.outlineView;
        // Programmatic value changes report fromUser as false and are ignored, so setting the
        // slider from code does not re-apply the value.
        if (fromUser) {
            // kind 0 applies to the first outline property, any other kind to the second
            OutlineValueAction action = new OutlineValueAction(editorSubMenuOutlineView, value, kind == 0 ? 0 : 1);
            if (com.bumptech.glide.e_2.D(editorSubMenuOutlineView.outlineState)) {
                editorSubMenuOutlineView.handleBlocked();
            } else {
                action.invoke();
            }
        }
    }


}
