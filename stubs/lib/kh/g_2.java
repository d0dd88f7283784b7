// Stand-in for an R8 grab-bag class under its R8 name: B is navigation's findNavController (the
// class's Intrinsics members are called under their real names).
package kh;

public final class g_2 {
    private g_2() {
    }

    /** findNavController(fragment): the controller of the navigation host that shows it. */
    public static y3.r_2 B(androidx.fragment.app.Fragment fragment) {
        return y3.r_2.find(fragment);
    }
}
