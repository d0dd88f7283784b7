/*
 * Both collect methods end in CollectKt.collectIn, which launches on the owner's lifecycleScope
 * and returns that Job for the caller to cancel. The other two methods pass their argument
 * straight to the library.
 */
package ext;

import android.content.ComponentCallbacks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/**
 * The app's flow helpers under the names its Java code calls, beside two library calls under the
 * same name (throwOnFailure is Kotlin's Result check, getKoinScope Koin's).
 */
public final class Extensions {
    /**
     * Private, so the class is never instantiated.
     */
    private Extensions() {
    }

    /** Flow.collectIn(owner, state, block). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job collectWithLifecycle(Flow flow, LifecycleOwner owner, Lifecycle.State state, Function1 block) {
        return CollectKt.collectIn(flow, owner, state, block);
    }

    /** Flow.collectIn(owner, block): while the owner is at least STARTED. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job collectState(Flow flow, LifecycleOwner owner, Function1 block) {
        // Same as collectWithLifecycle with STARTED, which is also collectIn's own default.
        return CollectKt.collectIn(flow, owner, Lifecycle.State.STARTED, block);
    }

    public static void throwOnFailure(Object result) {
        // Throws the carried exception if result is a Result failure; otherwise it just returns.
        ResultKt.throwOnFailure(result);
    }

    public static Scope getKoinScope(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
