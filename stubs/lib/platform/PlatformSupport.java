// Stand-in: kotlinx.coroutines' launch and Koin's resolveViewModel under the name the code uses,
// in their R8-specialised forms (the start mode unboxed to its ordinal, a mask for the defaults).
package platform;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m1_2;

import creation.ViewModelExtras;

import kit.Toolkit;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.koin.core.scope.Scope;

import kotlin.reflect.KClass;

public final class PlatformSupport {
    private PlatformSupport() {
    }

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return Toolkit.launch(scope, context, start, block, mask);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel resolveViewModel(KClass type, m1_2 store, ViewModelExtras extras, Scope scope) {
        return Toolkit.resolveViewModel(type, store.store, extras, scope);
    }
}
