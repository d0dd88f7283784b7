// Stand-in: a Compose pager's state (not in the build) under its R8 name; only its constructor
// (the current page).
package k8;

public final class p_2 {
    public final int currentPage;

    public p_2(int currentPage) {
        this.currentPage = currentPage;
    }
}
