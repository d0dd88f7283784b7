// Stand-in for Compose UI's SemanticsNode: the outer semantics entry of a layout node, whether
// merging is on, and the layout node.
package app.semantics;

import layout.LayoutTreeNode;
import layout.SemanticsEntry;

public final class SemanticsTreeNode {
    public final SemanticsEntry outerSemanticsNode;
    public final boolean mergingEnabled;
    public final LayoutTreeNode layoutNode;

    public SemanticsTreeNode(SemanticsEntry outerSemanticsNode, boolean mergingEnabled, LayoutTreeNode layoutNode) {
        this.outerSemanticsNode = outerSemanticsNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
    }
}
