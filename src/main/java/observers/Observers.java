/*
 * Wraps Extensions.collectState in one static call for Java callers.
 */
package observers;

import androidx.lifecycle.LifecycleOwner;

import ext.Extensions;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/** Collects a flow into a callback while the owner is at least STARTED. */
public final class Observers {
    private Observers() {
    }

    /**
     * Returns the collecting Job; cancelling it stops the callback before the owner's lifecycle
     * would.
     */
    public static Job observe(Flow flow, LifecycleOwner owner, Function1 block) {
        return Extensions.collectState(flow, owner, block);
    }
}
