/*
 * Full-screen dialog base for screens driven by a StateViewModel. The view model is resolved
 * lazily on the first getViewModel() call. onViewCreated calls onSetupViews() before
 * observeViewModel(), so subclass views exist before any event or state reaches them. Events are
 * collected only while the view lifecycle is at least STARTED. State and title changes go to the
 * host only when it is a BaseActivity.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ViewModelStoreOwnerProducers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import callbacks.EventCallback;

import kotlin.LazyKt;

import ext.Extensions;

import observers.StateObserver;

import ixvelio.app.magiccut.R;

public abstract class BaseDialogFragment extends DialogFragment implements DialogTitleListener {
    public final Lazy viewModelLazy;

    public BaseDialogFragment() {
        ViewModelStoreOwnerProducers ownerProducer = new ViewModelStoreOwnerProducers(1, this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Index 0 makes ViewModelLazyInit resolve StateViewModel. NONE means the lazy has no
        // locking, so viewModelLazy must be read from one thread only.
        this.viewModelLazy = LazyKt.lazy(mode, new ViewModelLazyInit(this, ownerProducer, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog() can return null, for example before the dialog is built; then there is no
        // window to size.
        if(dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        // -1 is MATCH_PARENT for width and height, so the dialog window fills the screen each time
        // the fragment starts.
        window.setLayout(-1, -1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.onSetupViews();
        this.observeViewModel();
    }

    @Override
    public final int getTheme() {
        return R.style.Theme_IxveLio_LightStatusBar;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.requireContext();
        return new LightStatusBarDialog(context);
    }

    @Override
    public final void updateTitle(String withTitle, boolean visible) {
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? ((BaseActivity)activity) : null;
        // A host that is not a BaseActivity gets no call, so the title and flag are dropped.
        if(baseActivity != null) {
            baseActivity.showLoading(withTitle, visible);
        }
    }

    public StateViewModel getViewModel() {
        // The first call runs ViewModelLazyInit.create(); later calls return the same cached
        // instance.
        return (StateViewModel)this.viewModelLazy.getValue();
    }

    public void observeViewModel() {
        // getViewLifecycleOwner() throws when no view exists, so this must run between
        // onCreateView and onDestroyView, as it does from onViewCreated.
        Extensions.collectWithLifecycle(this.getViewModel().eventFlow, this.getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.STARTED, new EventCallback(this, 18));
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? ((BaseActivity)activity) : null;
        if(baseActivity != null) {
            Extensions.collectState(this.getViewModel().stateFlow, this.getViewLifecycleOwner(), new StateObserver(1, this, baseActivity));
        }
    }

    public void onSetupViews() {
    }
}
