// Stand-in for Compose UI's LayoutNode: only its outer semantics entry (null when it has none).
package layout;

public class LayoutTreeNode {
    public SemanticsEntry outerSemantics;
}
