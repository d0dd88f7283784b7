/*
 * Single-argument callback that BaseActivity.observeState hands to its two flow collectors. Index
 * 0 turns error states into dialog actions, and index 1 turns UI events into a message, loading or
 * hiding action on the owner activity. Every call returns Unit, ignores items it does not
 * recognise, and throws NullPointerException on a null item.
 */
package app.ui.common;

import callbacks.ActivityCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import states.ClearedError;
import states.DialogErrorState;
import states.ErrorState;
import states.HideLoadingEvent;
import states.MessageEvent;
import states.ShowLoadingEvent;
import states.UiEvent;

public final class ErrorStateHandler extends Lambda implements Function1 {
    public final int index;
    public final BaseActivity owner;

    public ErrorStateHandler(BaseActivity baseActivity, int i10) {
        super(1);
        this.index = i10;
        this.owner = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BaseActivity baseActivity = this.owner;
        switch (this.index) {
            case 0:
                ErrorState errorState = (ErrorState) obj;
                Intrinsics.checkNotNullParameter(errorState, "it");
                // Tracked dialogs close first; the error dialog itself is untracked, so a later
                // ClearedError does not close it.
                if (errorState instanceof DialogErrorState) {
                    baseActivity.dismissDialogs();
                    // Following showErrorDialog's parameter order, ActivityCallback 4 becomes the
                    // cancel callback and ActivityCallback 5 the OK callback.
                    baseActivity.showErrorDialog((DialogErrorState) errorState, new ActivityCallback(baseActivity, 4), new ActivityCallback(baseActivity, 5));
                } else if (Intrinsics.areEqual(errorState, ClearedError.INSTANCE)) {
                    baseActivity.dismissDialogs();
                }
                return unit;
            default:
                UiEvent event = (UiEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                if (event instanceof MessageEvent) {
                    com.bumptech.glide.UiHelpers.n0(baseActivity, null, ((MessageEvent) event).message, 1);
                } else if (event instanceof ShowLoadingEvent) {
                    ShowLoadingEvent loadingEvent = (ShowLoadingEvent) event;
                    // titleRes is a string resource id resolved here, and showLoading still
                    // ignores the request while the activity is below STARTED.
                    String string = baseActivity.getString(loadingEvent.titleRes);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    baseActivity.showLoading(string, loadingEvent.cancelable);
                } else if (event instanceof HideLoadingEvent) {
                    // Only the stored loading dialog is dismissed; other tracked dialogs stay
                    // open.
                    baseActivity.dismissLoading();
                }
                return unit;
        }
    }
}
