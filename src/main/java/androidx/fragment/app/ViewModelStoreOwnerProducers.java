/*
 * Supplies the ViewModelStoreOwner that a fragment's view models are scoped to, chosen by variant.
 * Variants 18 and 23 return the hosting activity, so the fragments of that activity share one
 * instance; any other variant returns the fragment itself.
 */
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The app's view-model owner producers for fragments (an R8 lambda group): 1 (BaseDialogFragment)
 * and 2 (BaseFragment) keep a fragment's view models in the fragment's own store, 18 (the template
 * screens' shared view model) and 23 (the cutout shared by the remove-background screens) in its activity's.
 */
public final class ViewModelStoreOwnerProducers extends Lambda implements Function0 {
    public final int variant;
    public final Fragment fragment;

    public ViewModelStoreOwnerProducers(int variant, Fragment fragment) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is not attached to an activity.
        return this.variant == 18 || this.variant == 23 ? this.fragment.requireActivity() : this.fragment;
    }
}
