/*
 * A full-screen instruction dialog that offers an add-photo button and a close icon, and is shown
 * on home for users arriving from onboarding. onCreateView inflates the layout, finds both views
 * and stores them in a DialogBinding. onViewCreated then wires those views to
 * HomeInstructionClickHandler instances, so it relies on onCreateView having set binding first.
 * onResume gives the dialog window a gradient background every time the fragment resumes, and
 * getTheme supplies a transparent-status-bar style.
 */
package app.home.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.internal.x_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import databinding.DialogBinding;

import ixvelio.app.magiccut.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeInstructionDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Set only in onCreateView. If binding is still null when onViewCreated runs, that method
     * throws instead of wiring the clicks.
     */
    public DialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent, and the returned root becomes the dialog's content.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_home_instruction, (ViewGroup) null, false);
        // i tracks the ID currently being looked up, so the exception below names whichever
        // required view was missing: close is checked first, then vAddPhoto.
        int i = R.id.close;
        ImageView imageView = (ImageView) l6.a_2.d(R.id.close, inflate);
        if (imageView != null) {
            i = R.id.vAddPhoto;
            ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) l6.a_2.d(R.id.vAddPhoto, inflate);
            if (extendedFloatingActionButton != null) {
                DialogBinding dialogBinding = new DialogBinding((ConstraintLayout) inflate, imageView, extendedFloatingActionButton, 1);
                this.binding = dialogBinding;
                ConstraintLayout root = dialogBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_IxveLio_TransparentStatusBar;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ga.g_2.z0(this);
        Dialog dialog = this.getDialog();
        // The dialog and its window are each null-checked, so the background is skipped rather
        // than crashing when either is absent.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_gradient_home_instruction);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) dialogBinding.actionView;
            Intrinsics.checkNotNullExpressionValue(extendedFloatingActionButton, "vAddPhoto");
            // Variant 0 reports the add-photo choice and then dismisses the dialog; the variant 1
            // handler below only dismisses it.
            x_2.w0(extendedFloatingActionButton, new HomeInstructionClickHandler(this, 0));
            DialogBinding dialogBinding2 = this.binding;
            if (dialogBinding2 != null) {
                ImageView imageView = (ImageView) dialogBinding2.iconView;
                Intrinsics.checkNotNullExpressionValue(imageView, "close");
                x_2.w0(imageView, new HomeInstructionClickHandler(this, 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
