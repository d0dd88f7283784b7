// Stand-in for androidx.navigation's NavDestination under its R8 name: a fragment destination with
// its id and its one action. l is the Companion that the code reads.
package y3;

import androidx.fragment.app.Fragment;

public final class b0_2 {
    public static int l;
    public final int id;
    public final Class<? extends Fragment> fragmentClass;
    private final e_2 action;

    public b0_2(int id, Class<? extends Fragment> fragmentClass, e_2 action) {
        this.id = id;
        this.fragmentClass = fragmentClass;
        this.action = action;
    }

    /** getAction(id), with R8's constant id argument dropped: the destination's action. */
    public e_2 g() {
        return action;
    }

    @Override
    public String toString() {
        return "Destination(0x" + Integer.toHexString(id) + ") class=" + fragmentClass.getName();
    }
}
