/*
 * Wraps a Function0 and runs it on invoke, discarding its result and returning Unit whatever the
 * variant.
 */
package c0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Queued actions (an R8 lambda group): 3 runs the action it wraps. */
public class WrappedAction implements Function0<Unit> {
    public final int variant;
    public final Function0 action;

    public WrappedAction(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        // Exceptions thrown by the wrapped action propagate to the caller.
        action.invoke();
        return Unit.INSTANCE;
    }
}
