/*
 * Base for plain fragments that follow the same view model path as BaseDialogFragment. A lazily
 * resolved StateViewModel is used. onViewCreated runs onSetupViews() and then observeViewModel().
 * Events are collected while at least STARTED, and state and title changes go to the host only
 * when it is a BaseActivity.
 */
package app.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ViewModelStoreOwnerProducers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import callbacks.EventCallback;

import kotlin.LazyKt;

import ext.Extensions;

import observers.StateObserver;

public abstract class BaseFragment extends Fragment implements DialogTitleListener {
    public final Lazy viewModelLazy;

    public BaseFragment() {
        ViewModelStoreOwnerProducers ownerProducer = new ViewModelStoreOwnerProducers(2, this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Index 1 also resolves StateViewModel in ViewModelLazyInit, but here it is paired with
        // producer index 2 instead of the dialog base's 1.
        this.viewModelLazy = LazyKt.lazy(mode, new ViewModelLazyInit(this, ownerProducer, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.onSetupViews();
        this.observeViewModel();
    }

    public StateViewModel getViewModel() {
        return (StateViewModel)this.viewModelLazy.getValue();
    }

    public void observeViewModel() {
        // getViewLifecycleOwner() throws when no view exists, so this must only be called while
        // the fragment's view is alive.
        Extensions.collectWithLifecycle(this.getViewModel().eventFlow, this.getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.STARTED, new EventCallback(this, 19));
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? ((BaseActivity)activity) : null;
        // Without a BaseActivity host no state observer is attached, so only events reach this
        // fragment.
        if(baseActivity != null) {
            Extensions.collectState(this.getViewModel().stateFlow, this.getViewLifecycleOwner(), new StateObserver(2, this, baseActivity));
        }
    }

    public void onSetupViews() {
    }

    @Override
    public final void updateTitle(String withTitle, boolean visible) {
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? ((BaseActivity)activity) : null;
        if(baseActivity != null) {
            baseActivity.showLoading(withTitle, visible);
        }
    }
}
