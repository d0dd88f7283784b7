/*
 * Forwards shadow slider changes made by the user to the shadow sub-menu as ShadowValueAction
 * objects, each handed to the view's runIfAllowed. The kind field picks which of four property
 * indices, 0 to 3, the value targets.
 */
package app.ui.wiring;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;

public final class ShadowSliderListener implements BaseOnChangeListener {

    public final int kind;

    public final EditorSubMenuShadowView shadowView;

    public ShadowSliderListener(EditorSubMenuShadowView editorSubMenuShadowView, int n) {
        this.kind = n;
        this.shadowView = editorSubMenuShadowView;
    }

    @Override
    public final void onValueChange(Object object, float value, boolean fromUser) {
        // Kinds 0 to 2 go through applyShadowValue. Every other kind, for example 3 or 7, targets
        // index 3 directly.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                applyShadowValue((Slider) object, value, fromUser);
                return;
            default: {
                EditorSubMenuShadowView shadowView = this.shadowView;
                if (fromUser) {
                    shadowView.runIfAllowed(new ShadowValueAction(shadowView, value, 3));
                }
                return;
            }
        }
    }

    public final void applyShadowValue(Slider slider, float value, boolean fromUser) {
        EditorSubMenuShadowView shadowView = this.shadowView;

        // Only kinds 0 to 2 reach this method from onValueChange, so kind 2 maps to index 2. A
        // fromUser value of false skips programmatic changes.
        if (fromUser) {
            // kinds 0 and 1 select their own shadow property, any other kind the third one
            shadowView.runIfAllowed(new ShadowValueAction(shadowView, value, kind == 0 ? 0 : kind == 1 ? 1 : 2));
        }
    }

}
