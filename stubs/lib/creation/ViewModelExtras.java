// Stand-in: androidx.lifecycle.viewmodel.CreationExtras under the name the code uses; it is a
// CreationExtras that answers from the owner's extras.
package creation;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtras extends CreationExtras {
    public final CreationExtras extras;

    public ViewModelExtras(CreationExtras extras) {
        this.extras = extras;
    }

    @Override
    public <T> T get(Key<T> key) {
        return extras.get(key);
    }
}
