// Stand-in for an R8 grab-bag class (static helpers of several libraries) under its R8 name;
// members are added as callers need them.
package p7;

public final class b_2 {
    private b_2() {
    }

    /** The running application's context. */
    public static android.content.Context t() {
        return ixvelio.app.magiccut.MagicCutApplication.instance;
    }

    /** The helper that one R8-grouped library lambda calls (no job uses it): it takes the value and does nothing. */
    public static void c(Object value) {
    }
}
