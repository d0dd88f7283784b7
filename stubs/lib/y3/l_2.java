// Stand-in for androidx.navigation's NavBackStackEntry under its R8 name: d is its destination.
package y3;

import android.os.Bundle;

public final class l_2 {
    public final b0_2 d;
    public final Bundle arguments;

    public l_2(b0_2 destination, Bundle arguments) {
        this.d = destination;
        this.arguments = arguments;
    }

    /** NavBackStackEntry's full constructor; the entry keeps its destination and arguments. */
    public l_2(android.content.Context context, b0_2 destination, Bundle arguments, androidx.lifecycle.Lifecycle.State hostLifecycleState,
               r0_2 viewModelStoreProvider, String id, Bundle savedState) {
        // Unlike NavBackStackEntry, no lifecycle, view-model store or saved state.
        this(destination, arguments);
    }
}
