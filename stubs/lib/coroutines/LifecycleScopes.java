// Stand-in: androidx.lifecycle's lifecycleScope under the name the code uses; launch starts a block
// (a suspend (CoroutineScope) -> Unit) on it.
package coroutines;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class LifecycleScopes {
    private final LifecycleCoroutineScope scope;

    private LifecycleScopes(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    public static LifecycleScopes scopeOf(LifecycleOwner owner) {
        return new LifecycleScopes(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    public Job launch(Object block) {
        return kit.Toolkit.launch(scope, null, 0, (Function2) block, 3);
    }
}
