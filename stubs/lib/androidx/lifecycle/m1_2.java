// Stand-in: androidx.lifecycle.ViewModelStore under its R8 name, a view of the real store.
package androidx.lifecycle;

/**
 * Holds the store only; ViewModelStore's own clear is not here.
 */
public final class m1_2 {
    public final ViewModelStore store;

    public m1_2(ViewModelStore store) {
        this.store = store;
    }
}
