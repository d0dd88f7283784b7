// Stand-in for an R8 grab-bag class (static helpers of several libraries) under its R8 name;
// members are added as callers need them.
package com.bumptech.glide;

import layout.LayoutTreeNode;
import layout.SemanticsEntry;

public final class c_2 {
    private c_2() {
    }

    /** Compose's requireLayoutNode: the layout node a semantics entry is attached to. */
    public static LayoutTreeNode Y(SemanticsEntry node) {
        // Returns the field even when it is null; Compose's requireLayoutNode throws when the node
        // is not attached.
        return node.layoutNode;
    }

    /** ContextCompat.getDrawable. */
    public static android.graphics.drawable.Drawable B(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
