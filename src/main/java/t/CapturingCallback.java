package t;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dialog callbacks (an R8 lambda group): 8 runs the action it holds when the update dialog closes. */
public final class CapturingCallback implements Function0<Unit> {
    public final int variant;
    public final Function0 action;

    public CapturingCallback(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
