// Stand-in for an R8 grab-bag class under its R8 name; only the helper that one R8-grouped
// library lambda calls (no job uses it): it takes the value and does nothing.
package ak;

public final class a_2 {
    private a_2() {
    }

    public static void a(bi.b_2 value) {
    }
}
