/*
 * Base screen activity that ties a lazily resolved StateViewModel to dialog display. onCreate
 * launches a startup coroutine, calls the setupViews hook and then observeState, whose collectors
 * turn error states and UI events into alert, error and loading dialogs. Dialogs that must close
 * together are kept in pendingDialogs, which dismissDialogs empties and which showLoading clears
 * before it opens a new loading dialog. The activity also reports pause and resume to IronSource,
 * and its helpers open the save-image screen and the rating dialog.
 */
package app.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActivityResultCallbacks;

import appcontext.AppContext;

import com.ironsource.mediationsdk.IronSource;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.activity.result.contract.ActivityResultContracts;

import dialogs.AlertDialogFragment;
import dialogs.LoadingDialogFragment;
import dialogs.RatingDialogFragment;

import flows.FlowSupport;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.LazyKt;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.reflect.KProperty;

import androidx.lifecycle.LifecycleOwnerKt;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.SaveImageResult;
import ixvelio.app.magiccut.dialog.SaveImageActivity;

import states.DialogErrorState;
import states.ErrorState;
import states.FatalError;

public abstract class BaseActivity extends AppCompatActivity implements DialogTitleListener, androidx.activity.k_2 {
    public static final int DEFAULT_KIND = 0;
    public LoadingDialogFragment loadingDialog;
    /**
     * Resolved through ViewModelFactory index 0, which is StateViewModel, on the first
     * getViewModel call; LazyThreadSafetyMode.NONE means the first access runs without any
     * locking.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, 0));
    /**
     * Holds the dialogs that dismissDialogs closes together; showLoading adds to it, and so does
     * showAlertDialog when mask bit 256 is set.
     */
    public final ArrayList pendingDialogs = new ArrayList<>();
    /**
     * Registered in a field initializer so that registration happens during construction, before
     * the activity reaches STARTED, which registerForActivityResult requires;
     * ActivityResultCallbacks index 0 receives the result.
     */
    public final ActivityResultLauncher saveImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallbacks(this, 0));

    /**
     * Each set bit in mask replaces an argument with its default: 1 drops the icon, 2 empties the
     * title, 8 and 16 load the common cancel and OK strings, and 64 drops cancelAction. Bit 128
     * places the dialog at gravity 80 (bottom), and bit 256 adds it to pendingDialogs. For
     * example, mask 24 (8|16) keeps the icon, title and callbacks, replaces both button texts, and
     * leaves gravity 0 and the dialog untracked.
     */
    public static void showAlertDialog(BaseActivity baseActivity, Integer icon, String title, String message, String cancelText, String okText, Function0 okAction, Function0 cancelAction, int mask) {
        if ((mask & 1) != 0) {
            icon = null;
        }
        if ((mask & 2) != 0) {
            title = "";
        }
        if ((mask & 8) != 0) {
            cancelText = baseActivity.getString(R.string.common_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
        }
        if ((mask & 16) != 0) {
            okText = baseActivity.getString(R.string.common_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
        }
        Function0 cancelCallback = (mask & 64) != 0 ? null : cancelAction;
        int gravity = (mask & 128) != 0 ? 80 : 0;
        boolean track = (mask & 256) != 0;
        baseActivity.getClass();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(cancelText, "cancelText");
        Intrinsics.checkNotNullParameter(okText, "okText");
        // A kind 0 button invokes okAction without a null check, so okAction must be non-null. A
        // kind 1 button tolerates the null cancel callback that bit 64 produces.
        DialogButton dialogButton = new DialogButton(okText, okAction, 0);
        DialogButton dialogButton2 = new DialogButton(cancelText, cancelCallback, 1);
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.title = title;
        dialog.message = message;
        dialog.title = title;
        dialog.okOption = dialogButton;
        dialog.cancelOption = dialogButton2;
        // Because the dialog is not cancelable, it closes only through one of its buttons or
        // through dismissal from code.
        dialog.setCancelable(false);
        dialog.icon = icon;
        dialog.gravity = gravity;
        dialog.onDismiss = null;
        dialog.show(baseActivity.getSupportFragmentManager(), null);
        if (track) {
            baseActivity.pendingDialogs.add(dialog);
        }
    }

    /**
     * A null result does nothing. Otherwise the result is wrapped with two empty strings and sent
     * under the "data" extra through saveImageLauncher.
     */
    public static void launchSaveImage(BaseActivity baseActivity, SaveImageResult saveImageResult) {
        if (saveImageResult != null) {
            SaveImageActivity.SaveData saveData = new SaveImageActivity.SaveData(saveImageResult, "", "");
            Intent data = new Intent(baseActivity, SaveImageActivity.class).putExtra("data", saveData);
            Intrinsics.checkNotNullExpressionValue(data, "putExtra(...)");
            baseActivity.saveImageLauncher.launch(data);
        }
    }

    public StateViewModel getViewModel() {
        return (StateViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Only a FatalError ends the screen; other states are left to subclasses that override this
     * method.
     */
    public void onError(ErrorState errorState) {
        Intrinsics.checkNotNullParameter(errorState, "errorState");
        if (errorState instanceof FatalError) {
            finish();
        }
    }

    public void onErrorShown(ErrorState errorState) {
        Intrinsics.checkNotNullParameter(errorState, "errorState");
    }

    /**
     * The title and message come from the state's string resource ids and fall back to "" when an
     * id is null. function12 drives the OK option (kind 0, invoked unconditionally) and function1
     * drives the cancel option (kind 1, which may be null). The dialog sits at gravity 80 and is
     * not added to pendingDialogs, so dismissDialogs does not close it.
     */
    public final void showErrorDialog(DialogErrorState errorState, Function1 function1, Function1 function12) {
        Intrinsics.checkNotNullParameter(errorState, "errorState");
        Number titleRes = errorState.titleRes();
        String str = null;
        if (titleRes != null) {
            str = getString(titleRes.intValue());
        }
        if (str == null) {
            str = "";
        }
        Number messageRes = errorState.messageRes();
        String message = null;
        if (messageRes != null) {
            message = getString(messageRes.intValue());
        }
        String str2 = message != null ? message : "";
        DialogErrorOption dialogErrorOption = new DialogErrorOption(errorState, this, function12, 0);
        DialogErrorOption dialogErrorOption2 = new DialogErrorOption(errorState, this, function1, 1);
        Integer icon = errorState.icon();
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.title = str;
        dialog.message = str2;
        dialog.title = str;
        dialog.okOption = dialogErrorOption;
        dialog.cancelOption = dialogErrorOption2;
        dialog.setCancelable(false);
        dialog.icon = icon;
        dialog.gravity = 80;
        dialog.onDismiss = null;
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public final void showLoading(String str, boolean cancelable) {
        Intrinsics.checkNotNullParameter(str, "withTitle");
        boolean started = true;
        // Lifecycle states are ordered, so compareTo below 0 means the activity is not yet
        // STARTED; in that case the call is ignored and no fragment transaction is made.
        if (getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) < 0) {
            started = false;
        }
        if (started) {
            // This closes every tracked dialog, including an earlier loading dialog, so the old
            // loading dialog does not stay open beneath the new one.
            dismissDialogs();
            LoadingDialogFragment.Companion.getClass();
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            KProperty[] properties = LoadingDialogFragment.delegatedProperties;
            dialog.titleDelegate.setValue(dialog, properties[0], str);
            dialog.cancelableDelegate.setValue(dialog, properties[1], Boolean.valueOf(cancelable));
            this.loadingDialog = dialog;
            // The dialog is kept in loadingDialog for dismissLoading and also in pendingDialogs
            // for dismissDialogs.
            this.loadingDialog.show(getSupportFragmentManager(), "LoadingDialogFragment");
            this.pendingDialogs.add(this.loadingDialog);
        }
    }

    /**
     * Clearing the list after the loop stops it from holding dialogs that are already dismissed.
     * The rating dialog and the error dialogs are never added to this list.
     */
    public final void dismissDialogs() {
        ArrayList arrayList = this.pendingDialogs;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) it.next();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        arrayList.clear();
    }

    /**
     * The reference and its pendingDialogs entry are both left in place, so a later dismissDialogs
     * calls dismiss on the same dialog again; the field is null until the first showLoading.
     */
    public final void dismissLoading() {
        androidx.fragment.app.DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void observeState() {
        // eventFlow goes to handler index 0, which treats its items as ErrorState, and stateFlow
        // goes to index 1, which treats its items as UiEvent. Both flows are collected only while
        // the activity is at least STARTED.
        FlowSupport.collectWhileAtLeast(getViewModel().eventFlow, this, androidx.lifecycle.Lifecycle.State.STARTED, new ErrorStateHandler(this, 0));
        FlowSupport.collectWhileAtLeast(getViewModel().stateFlow, this, androidx.lifecycle.Lifecycle.State.STARTED, new ErrorStateHandler(this, 1));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The coroutine is launched in lifecycleScope, so it is cancelled when the activity is
        // destroyed. setupViews runs before observeState, so any override has finished before the
        // collectors start.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(this, null));
        setupViews();
        observeState();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // IronSource failures are logged through Timber instead of being thrown, so the rest
            // of the pause handling continues.
            IronSource.onPause(this);
        } catch (Exception exception) {
            Timber.Forest.e(exception);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            IronSource.onResume(this);
        } catch (Exception exception) {
            Timber.Forest.e(exception);
        }
    }

    /**
     * Empty hook that onCreate runs after launching the startup coroutine and before observeState.
     */
    public void setupViews() {
    }

    /**
     * Tracked dialogs are closed first, but the rating dialog itself is not tracked. The time it
     * was shown is saved under TIMESTAMP_RATING in the "snap_edit" preferences, opened with mode
     * 0, which is MODE_PRIVATE.
     */
    public final void showRatingDialog() {
        dismissDialogs();
        new RatingDialogFragment().show(getSupportFragmentManager(), "");
        long currentTimeMillis = System.currentTimeMillis();
        MagicCutApplication application = MagicCutApplication.instance;
        AppContext.get().getSharedPreferences("snap_edit", 0).edit().putLong("TIMESTAMP_RATING", currentTimeMillis).apply();
    }

    /**
     * The confirm dialog: every text given, at the bottom and tracked (the defaults that
     * showAlertDialog's mask leaves for gravity and tracking).
     */
    public static void showConfirmDialog(BaseActivity baseActivity, Integer icon, String title, String message, String cancelText, String okText, Function0 okAction, Function0 cancelAction) {
        // 384 sets only bits 128 and 256, so every text and both callbacks pass through unchanged,
        // and okAction must still be non-null.
        showAlertDialog(baseActivity, icon, title, message, cancelText, okText, okAction, cancelAction, 128 | 256);
    }

    /** A screen's own title request shows the loading dialog. */
    @Override
    public void updateTitle(String withTitle, boolean visible) {
        // The visible flag becomes the loading dialog's cancelable setting.
        showLoading(withTitle, visible);
    }
}
