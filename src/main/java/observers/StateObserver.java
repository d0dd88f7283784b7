/*
 * Routes each emitted state to the host activity. Loading states toggle its loading dialog, the
 * idle singleton closes its dialogs, and everything else goes to an ErrorStateHandler built on the
 * host.
 */
package observers;

import androidx.fragment.app.Fragment;

import app.ui.common.BaseActivity;
import app.ui.common.ErrorStateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import state.IdleState;
import state.LoadingState;

/**
 * A fragment's view-model state on its host (1 BaseDialogFragment, 2 BaseFragment): loading shows
 * or hides the host's loading dialog, idle (the error cleared) closes the host's tracked dialogs,
 * and the host's own events are handled as the host handles them.
 */
public final class StateObserver extends Lambda implements Function1 {
    public final int variant;
    public final Fragment fragment;
    public final BaseActivity host;

    public StateObserver(int variant, Fragment fragment, BaseActivity host) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.variant = variant;
        this.fragment = fragment;
        this.host = host;
    }

    @Override
    public Object invoke(Object state) {
        if (state instanceof LoadingState) {
            if (((LoadingState) state).isLoading()) {
                this.host.showLoading("", false);
            } else {
                this.host.dismissLoading();
            }
        } else if (state == IdleState.INSTANCE) {
            this.host.dismissDialogs();
        } else {
            // A fresh ErrorStateHandler with variant 1 is built for each such state, null
            // included, since null fails both tests above.
            new ErrorStateHandler(this.host, 1).invoke(state);
        }
        // Function1 must return a value; Unit stands for none.
        return Unit.INSTANCE;
    }
}
