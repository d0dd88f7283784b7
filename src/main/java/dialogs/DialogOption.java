/*
 * Implemented once per button: the alert shows the label and calls onClick with its dialog before
 * closing.
 */
package dialogs;

import android.app.Dialog;

/** A dialog button: its label and what a click does (the dialog closes after it). */
public interface DialogOption {
    String getLabel();

    void onClick(Dialog dialog);
}
