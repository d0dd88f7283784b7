/*
 * Routes color-picker events from an editor sub-menu to either the outline view or the shadow
 * view, chosen by kind. onPickerRequested opens a color dialog through AppSupport.showDialog when
 * the view's state allows it, passing a callback bound to the same view. onColorSelected wraps the
 * chosen color in a BoundAction and either runs it or hands it to the view's own blocking logic.
 */
package app.ui.wiring;

import actions.BoundAction;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import gate.FeatureGate;

import ixvelio.app.magiccut.customview.ViewActionListener;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;

import support.AppSupport;

public final class EditorMenuActionListener implements ViewActionListener {

    /**
     * A value of 0 means layout is an EditorSubMenuOutlineView; any other value means an
     * EditorSubMenuShadowView. A mismatch throws ClassCastException on the first event.
     */
    public final int kind;

    public final ConstraintLayout layout;

    public EditorMenuActionListener(ConstraintLayout constraintLayout, int n) {
        this.kind = n;
        this.layout = constraintLayout;
    }

    /**
     * The dialog opens only if the view's context is itself an AppCompatActivity. If it is any
     * other Context, nothing is shown and no error is raised.
     */
    @Override
    public final void onPickerRequested() {
        AppCompatActivity activity = null;
        // kind 0 serves the outline sub-menu, any other kind the shadow sub-menu
        switch (kind) {
            case 0: {
                EditorSubMenuOutlineView subMenuOutlineView = (EditorSubMenuOutlineView) layout;
                // When e_2.D returns true for the outline state, the request is dropped silently.
                // Unlike onColorSelected, handleBlocked is not called here.
                if (!com.bumptech.glide.e_2.D(subMenuOutlineView.outlineState)) {
                    Context object1 = subMenuOutlineView.getContext();
                    if (object1 instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) object1;
                    }

                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        AppSupport.showDialog(
                                fragmentManager,
                                activity,
                                new OutlineColorCallback(subMenuOutlineView, 1)
                        );
                    }
                }
                return;
            }
            default: {
                EditorSubMenuShadowView subMenuShadowView = (EditorSubMenuShadowView) layout;
                // The shadow branch makes this check with FeatureGate.isBlocked on shadowState,
                // where the outline branch uses e_2.D on outlineState.
                if (!FeatureGate.isBlocked(subMenuShadowView.shadowState)) {
                    Context object1 = subMenuShadowView.getContext();
                    if (object1 instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) object1;
                    }

                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        AppSupport.showDialog(
                                fragmentManager,
                                activity,
                                new ShadowColorCallback(subMenuShadowView, 1)
                        );
                    }
                }
                return;
            }
        }
    }

    /**
     * The outline branch checks its state inline and calls handleBlocked itself. The shadow branch
     * instead passes its action to the view's runIfAllowed.
     */
    @Override
    public final void onColorSelected(String string) {
        switch (kind) {
            case 0: {
                EditorSubMenuOutlineView subMenuOutlineView = (EditorSubMenuOutlineView) layout;
                BoundAction action = new BoundAction(21, subMenuOutlineView, string);

                if (com.bumptech.glide.e_2.D(subMenuOutlineView.outlineState)) {
                    subMenuOutlineView.handleBlocked();
                } else {
                    action.invoke();
                }
                return;
            }
            default: {
                EditorSubMenuShadowView view = (EditorSubMenuShadowView) layout;
                BoundAction action = new BoundAction(22, view, string);
                view.runIfAllowed(action);
                return;
            }
        }
    }

}
