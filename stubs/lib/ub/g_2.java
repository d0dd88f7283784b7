// Stand-in for androidx.lifecycle's lifecycleScope under its R8 name: j(owner) is the owner's
// LifecycleCoroutineScope, g(block) its launchWhenStarted.
package ub;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class g_2 implements CoroutineScope {
    private final LifecycleCoroutineScope scope;

    private g_2(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    public static g_2 j(LifecycleOwner owner) {
        return new g_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Job g(Function2 block) {
        return scope.launchWhenStarted(block);
    }
}
