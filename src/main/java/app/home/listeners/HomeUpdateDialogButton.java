/*
 * A single dialog button whose label and action depend on the variant. Variant 0 is the update
 * button: it calls a store helper with the home activity and then finishes that activity. Variant
 * 1 is cancel, which dismisses the dialog. Any other value is a got-it button with no action.
 */
package app.home.listeners;

import android.app.Dialog;
import android.content.Context;

import app.ui.common.BaseActivity;

import dialogs.DialogOption;

import options.LabeledOption;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeUpdateDialogButton implements DialogOption, LabeledOption {
    public final int variant;
    /**
     * Variants 0 and 1 cast this field to HomeActivity, so they need a HomeActivity; other
     * variants accept any BaseActivity.
     */
    public final BaseActivity context;

    public HomeUpdateDialogButton(BaseActivity activity, int i) {
        this.variant = i;
        this.context = activity;
    }

    @Override
    public String getLabel() {
        int i = this.variant;
        Context context2 = this.context;
        switch (i) {
            case 0:
                String string = ((HomeActivity) context2).getString(R.string.popup_update_available_btn_update);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 1:
                String string2 = ((HomeActivity) context2).getString(R.string.common_cancel);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            default:
                String string3 = context2.getString(R.string.common_got_it);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
        }
    }

    @Override
    public void handleDialogAction(Dialog dialog) {
        switch (this.variant) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.context;
                sk.StoreHelpers.c(homeActivity);
                // The activity is finished right after the store helper returns, which closes the
                // home screen on update.
                homeActivity.finish();
                return;
            case 1:
                // The dialog may be null, in which case cancel does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
