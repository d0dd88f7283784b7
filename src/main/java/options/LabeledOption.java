/*
 * Implementers write only handleDialogAction; the default onClick forwards every click, with its
 * dialog, to it.
 */
package options;

import android.app.Dialog;

import dialogs.DialogOption;

/** A dialog button whose click is handleDialogAction: a DialogOption under the name its callers use. */
public interface LabeledOption extends DialogOption {
    void handleDialogAction(Dialog dialog);

    @Override
    default void onClick(Dialog dialog) {
        handleDialogAction(dialog);
    }
}
