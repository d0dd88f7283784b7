// Stand-in: a snapping list's layout info from a Compose pager library (not in the build); only
// the member that the code calls (e: the end scroll offset).
package vf;

public abstract class LayoutInfo {
    public abstract int e();
}
