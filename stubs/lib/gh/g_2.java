// Stand-in for kotlin.Pair under its R8 name (bundleOf's entries).
package gh;

public final class g_2 {
    public final Object a;
    public final Object b;

    public g_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
