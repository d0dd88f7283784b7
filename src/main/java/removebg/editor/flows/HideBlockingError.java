/*
 * Hides the remove-background editor's loading state as a coroutine body run through Kotlin's
 * suspend-lambda machinery. invoke builds a fresh copy with create and runs invokeSuspend, which
 * does all its work in one step and returns Unit without suspending. The fragment is its only
 * state and is read when the body runs, so the activity and binding it sees are the ones current
 * at that moment.
 */
package removebg.editor.flows;

import android.view.View;

import app.ui.common.BaseActivity;

import databinding.EditorBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * The counterpart of ShowBlockingError: closes the message and lifts the block view, unless an
 * error keeps it (its retry button is shown).
 */
public final class HideBlockingError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment fragment;

    public HideBlockingError(RemoveBackgroundMainEditorFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        k9.a_2.W(object);
        // An activity that is gone or is not a BaseActivity fails the instanceof check, so no
        // dismiss is attempted.
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).dismissLoading();
        }
        EditorBinding binding = fragment.binding;
        // binding is null while the fragment has no view, and then nothing is changed.
        if (binding != null && binding.btnRetry.getVisibility() != View.VISIBLE) {
            binding.blockView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((HideBlockingError) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new HideBlockingError(fragment, continuation);
    }
}
