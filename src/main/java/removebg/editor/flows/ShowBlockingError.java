/*
 * Shows an error state on the editor. It turns an optional string resource into a message and
 * passes it with the host activity to UiHelpers.n0 when the host is a BaseActivity. It then shows
 * blockView and hides btnRetry. The resource id is fixed at construction, and create reuses it for
 * every new instance.
 */
package removebg.editor.flows;

import android.view.View;

import app.ui.common.BaseActivity;

import databinding.EditorBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBlockingError extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A string resource id, or null; a null id is shown as an empty message.
     */
    public final Integer $messageRes;
    public final RemoveBackgroundMainEditorFragment $tmp0_rcvr;

    public ShowBlockingError(Integer messageRes, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.$messageRes = messageRes;
        this.$tmp0_rcvr = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k9.a_2.W(object);
        BaseActivity baseActivity = null;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.$tmp0_rcvr;
        Integer messageRes = this.$messageRes;
        String message;
        if (messageRes != null) {
            message = removeBackgroundMainEditorFragment.getString(messageRes.intValue());
        } else {
            message = null;
        }
        // A missing message becomes an empty string, so UiHelpers.n0 never receives null.
        if (message == null) {
            message = "";
        }
        androidx.fragment.app.FragmentActivity hostActivity = removeBackgroundMainEditorFragment.getActivity();
        if (hostActivity instanceof BaseActivity) {
            baseActivity = (BaseActivity) hostActivity;
        }
        // When there is no host, or the host is not a BaseActivity, the message is skipped but the
        // views below are still updated.
        if (baseActivity != null) {
            com.bumptech.glide.UiHelpers.n0(baseActivity, message, false, 2);
        }
        EditorBinding binding = removeBackgroundMainEditorFragment.binding;
        // checkNotNull throws NullPointerException when the view binding is gone, so this must run
        // while the fragment's view exists.
        Intrinsics.checkNotNull(binding);
        View blockView = binding.blockView;
        blockView.setVisibility(View.VISIBLE);
        // The binding is read again from the fragment instead of reusing the checked local, so it
        // must still be non-null at this point.
        EditorBinding retryBinding = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(retryBinding);
        View btnRetry = retryBinding.btnRetry;
        // The retry button stays hidden while the block view is shown.
        btnRetry.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        ShowBlockingError showBlockingError = (ShowBlockingError) this.create((CoroutineScope) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showBlockingError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // No argument is stored: the coroutine scope passed to invoke is only cast, and the new
        // instance carries the same resource id and fragment.
        return new ShowBlockingError(this.$messageRes, this.$tmp0_rcvr, continuation);
    }
}
