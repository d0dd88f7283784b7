/*
 * Static helpers. t returns MagicCutApplication.instance, the same value ContextProvider gives,
 * and c accepts any value and returns without using it.
 */
package p7;

/**
 * An R8 grab-bag class holding the app's functions that R8 moved here (the running application's
 * context (t)) and some library hand-ons under its R8 names (the helper of one R8-grouped library
 * lambda (c)); members are added as callers need them.
 */
public final class b_2 {
    /**
     * Private, so the helpers are reached only through the class.
     */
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
