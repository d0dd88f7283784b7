// Stand-in for Compose UI's semantics modifier node: only the layout node it is attached to.
package layout;

public class SemanticsEntry {
    public LayoutTreeNode layoutNode;
}
