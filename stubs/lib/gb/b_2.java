// Stand-in for an R8 grab-bag class under its R8 name. f is called after the template screens'
// session refresh; what it did is not known from its callers, so it does nothing.
package gb;

public final class b_2 {
    private b_2() {
    }

    public static void f() {
    }
}
