/*
 * Forwards to ext.Extensions so that Java callers reach lifecycle-bound collection and the Koin
 * scope lookup by short names.
 */
package flows;

import androidx.activity.k_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import ext.Extensions;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import org.koin.core.scope.Scope;

/** The flow helper under the name BaseActivity calls it, beside Koin's scope lookup. */
public final class FlowSupport {
    private FlowSupport() {
    }

    /** Flow.collectIn(owner, state, block). */
    @SuppressWarnings("rawtypes")
    public static Job collectWhileAtLeast(Flow flow, LifecycleOwner owner, Lifecycle.State state, Function1 block) {
        // Goes through Extensions.collectWithLifecycle to CollectKt.collectIn, so collection runs
        // only while owner is at least state.
        return Extensions.collectWithLifecycle(flow, owner, state, block);
    }

    /** Koin's getKoinScope for the activity. */
    public static Scope scopeOf(k_2 activity) {
        return Extensions.getKoinScope(activity);
    }
}
