/*
 * Hands the variant and the action unchanged to WrappedAction, which holds and runs them.
 */
package t;

import kotlin.jvm.functions.Function0;

/** Dialog callbacks: WrappedAction under another name (one R8 lambda group); 8 runs the action it holds when the update dialog closes. */
public final class CapturingCallback extends c0.WrappedAction {
    public CapturingCallback(int variant, Function0 action) {
        super(variant, action);
    }
}
