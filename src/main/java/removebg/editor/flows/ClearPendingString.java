/*
 * Clears the main view model's pendingValue once a non-null string arrives, and leaves it
 * untouched when the emission is null.
 */
package removebg.editor.flows;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ClearPendingString extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted string, set by create. Only whether it is null is checked.
     */
    public Object value;
    public final RemoveBackgroundMainEditorFragment $tmp0_rcvr;

    public ClearPendingString(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.$tmp0_rcvr = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k9.a_2.W(object);
        // A null emission returns without touching the flow, so only a delivered value triggers
        // the clear.
        if ((String) this.value != null) {
            int instanceId = RemoveBackgroundMainEditorFragment.INSTANCE_ID;
            MutableStateFlow pendingValue = this.$tmp0_rcvr.getMainViewModel().pendingValue;
            Object current;
            // Retries compareAndSet against the latest value until null is stored, so a value
            // written between the read and the swap is cleared as well.
            do {
                current = pendingValue.getValue();
            } while (!pendingValue.compareAndSet(current, null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Runs the body of a fresh instance right away and always yields Unit, whatever the body
        // returns.
        ClearPendingString clearPendingString = (ClearPendingString) this.create((String) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearPendingString.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ClearPendingString clearPendingString = new ClearPendingString(this.$tmp0_rcvr, continuation);
        clearPendingString.value = object;
        return clearPendingString;
    }
}
