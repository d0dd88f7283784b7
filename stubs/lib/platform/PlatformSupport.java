// Stand-in: kotlinx.coroutines' launch and Koin's resolveViewModel under the name the code uses,
// in their R8-specialised forms (the start mode unboxed to its ordinal, a mask for the defaults).
package platform;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m1_2;

import creation.ViewModelExtras;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import runtime.ClassRef;

public final class PlatformSupport {
    private PlatformSupport() {
    }

    /** scope.launch(context, start, block); mask bit 1 and 2 take the defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** Koin's resolveViewModel with no key, qualifier or parameters. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel resolveViewModel(ClassRef type, m1_2 store, ViewModelExtras extras, Scope scope) {
        return GetViewModelKt.resolveViewModel((kotlin.reflect.KClass) type.kclass, store.store, null, extras, null, scope, null);
    }
}
