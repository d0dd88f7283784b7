// Stand-in for an R8 grab-bag class (static helpers of several libraries) under its R8 name;
// members are added as callers need them.
package com.bumptech.glide;

import layout.LayoutTreeNode;
import layout.SemanticsEntry;

public final class d_2 {
    private d_2() {
    }

    /** Compose's LayoutNode.outerSemantics: the node's outer semantics entry, or null. */
    public static SemanticsEntry u(LayoutTreeNode node) {
        return node.outerSemantics;
    }
}
