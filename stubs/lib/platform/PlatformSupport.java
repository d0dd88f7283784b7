// Stand-in: Koin's resolveViewModel under the name the code uses, taking the view-model store and
// creation extras under their R8 names (androidx/lifecycle/m1_2, creation/ViewModelExtras).
package platform;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m1_2;

import creation.ViewModelExtras;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import kotlin.reflect.KClass;

public final class PlatformSupport {
    private PlatformSupport() {
    }

    /** Koin's resolveViewModel with no key, qualifier or parameters. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ViewModel resolveViewModel(KClass type, m1_2 store, ViewModelExtras extras, Scope scope) {
        return GetViewModelKt.resolveViewModel(type, store.store, null, extras, null, scope, null);
    }
}
