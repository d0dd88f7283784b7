/*
 * Plain Dialog created with the light-status-bar theme style, whose back press simply dismisses
 * it.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;

import ixvelio.app.magiccut.R;

public final class LightStatusBarDialog extends Dialog {
    public LightStatusBarDialog(Context context) {
        super(context, R.style.Theme_IxveLio_LightStatusBar);
    }

    @Override
    public final void onBackPressed() {
        dismiss();
    }
}
