// Stand-in for androidx.navigation's NavOptions under its R8 name: c is popUpToId, d
// popUpToInclusive.
package y3;

public final class i0_2 {
    public final int c;
    public final boolean d;

    public i0_2(int popUpToId, boolean popUpToInclusive) {
        this.c = popUpToId;
        this.d = popUpToInclusive;
    }
}
