/*
 * Reacts to each Update emission by launching a second coroutine on the view lifecycle. A non-null
 * update launches ShowBlockingError with its message resource, and a null one launches
 * HideBlockingError. Both start through launchWhenStarted, so they run only while the view
 * lifecycle is at least STARTED and are suspended otherwise.
 */
package removebg.editor.flows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import status.Update;

public final class ShowMessageOnUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted Update, or null, stored by create.
     */
    public Object update;
    /**
     * A scope given at construction and passed on to each instance that create builds.
     */
    public final CoroutineScope $this_repeatOnLifecycle;
    public final RemoveBackgroundMainEditorFragment $tmp0_rcvr;

    public ShowMessageOnUpdate(CoroutineScope coroutineScope, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.$this_repeatOnLifecycle = coroutineScope;
        this.$tmp0_rcvr = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k9.a_2.W(object);
        Update currentUpdate = (Update) this.update;
        Unit unit = Unit.INSTANCE;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.$tmp0_rcvr;
        Unit handled;
        // handled stays null only when the update is null, and that selects the hide branch below.
        if (currentUpdate != null) {
            Integer messageRes = currentUpdate.messageRes;
            // A zero resource id means there is no message to show
            Integer shownRes = messageRes.intValue() != 0 ? messageRes : null;
            int instanceId = RemoveBackgroundMainEditorFragment.INSTANCE_ID;
            // For example, a messageRes of 0 launches ShowBlockingError with null; it shows an
            // empty message and still shows blockView.
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(removeBackgroundMainEditorFragment.getViewLifecycleOwner()).launchWhenStarted(new ShowBlockingError(shownRes, removeBackgroundMainEditorFragment, null));
            handled = unit;
        } else {
            handled = null;
        }
        if (handled == null) {
            int instanceId = RemoveBackgroundMainEditorFragment.INSTANCE_ID;
            // Uses the view lifecycle owner, so this must run while the fragment's view exists;
            // getViewLifecycleOwner throws IllegalStateException otherwise.
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(removeBackgroundMainEditorFragment.getViewLifecycleOwner()).launchWhenStarted(new HideBlockingError(removeBackgroundMainEditorFragment, null));
        }
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        ShowMessageOnUpdate showMessageOnUpdate = (ShowMessageOnUpdate) this.create((Update) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showMessageOnUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ShowMessageOnUpdate showMessageOnUpdate = new ShowMessageOnUpdate(this.$this_repeatOnLifecycle, this.$tmp0_rcvr, continuation);
        showMessageOnUpdate.update = object;
        return showMessageOnUpdate;
    }
}
