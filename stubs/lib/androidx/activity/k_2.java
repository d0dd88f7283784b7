// Stand-in: ComponentActivity's view-model members under their R8 names, as an interface that the
// app's activities implement (k: getViewModelStore, g: getDefaultViewModelCreationExtras).
package androidx.activity;

import android.content.ComponentCallbacks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.m1_2;

import creation.ViewModelExtras;

public interface k_2 extends ViewModelStoreOwner, HasDefaultViewModelProviderFactory, ComponentCallbacks {
    /**
     * Makes a new m1_2 on each call, unlike ComponentActivity, which reuses one store.
     */
    default m1_2 k() {
        return new m1_2(getViewModelStore());
    }

    default ViewModelExtras g() {
        return new ViewModelExtras(getDefaultViewModelCreationExtras());
    }
}
