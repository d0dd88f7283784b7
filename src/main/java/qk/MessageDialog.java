/*
 * Gives the alert dialog the home screen's field names. When its view is created, it copies those
 * fields into the base class's OK, cancel and dismiss slots.
 */
package qk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dialogs.AlertDialogFragment;
import dialogs.DialogOption;

import kotlin.jvm.functions.Function0;

/**
 * The alert dialog under the name and field names the home screen uses: positiveAction is the OK
 * button, negativeAction the cancel button, dismissCallback runs when it closes.
 */
public final class MessageDialog extends AlertDialogFragment {
    public DialogOption positiveAction;
    public DialogOption negativeAction;
    public Function0 dismissCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The copy happens only here, so the three fields must be set before the view is created;
        // later changes wait for the next view.
        okOption = positiveAction;
        cancelOption = negativeAction;
        onDismiss = dismissCallback;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
