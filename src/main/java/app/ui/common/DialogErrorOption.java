/*
 * Button of an error dialog whose text and action come from a DialogErrorState. Kind 0 labels
 * itself with the state's OK text and always invokes its callback, while any other kind uses the
 * cancel text and invokes the callback only when it is present. In both cases the callback
 * receives the state.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;

import dialogs.DialogOption;

import kotlin.jvm.functions.Function1;

import states.DialogErrorState;

public final class DialogErrorOption implements DialogOption {
    public final int kind;
    public final DialogErrorState errorState;
    public final BaseActivity host;
    public final Function1 callback;

    public DialogErrorOption(DialogErrorState dialogErrorState, BaseActivity baseActivity, Function1 function1, int i10) {
        this.kind = i10;
        this.errorState = dialogErrorState;
        this.host = baseActivity;
        this.callback = function1;
    }

    @Override
    public final String getLabel() {
        int i10 = this.kind;
        // A null resource id yields "", so the button shows empty text instead of failing.
        String str = "";
        Context context = this.host;
        String str2 = null;
        DialogErrorState state = this.errorState;
        switch (i10) {
            case 0:
                Number okTextRes = state.okTextRes();
                if (okTextRes != null) {
                    str2 = context.getString(okTextRes.intValue());
                }
                return str2 != null ? str2 : str;
            default:
                Number cancelTextRes = state.cancelTextRes();
                if (cancelTextRes != null) {
                    str2 = context.getString(cancelTextRes.intValue());
                }
                return str2 != null ? str2 : str;
        }
    }

    @Override
    public final void onClick(Dialog dialog) {
        int i10 = this.kind;
        DialogErrorState state = this.errorState;
        Function1 function1 = this.callback;
        switch (i10) {
            case 0:
                // Kind 0 invokes the callback without a check, so for kind 0 the callback must be
                // non-null.
                function1.invoke(state);
                return;
            default:
                if (function1 != null) {
                    function1.invoke(state);
                    return;
                }
                return;
        }
    }
}
