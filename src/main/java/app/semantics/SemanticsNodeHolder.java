/*
 * Wraps a root layout node and builds a new SemanticsTreeNode from it on each toSemanticsNode
 * call.
 */
package app.semantics;

import kotlin.jvm.internal.Intrinsics;
import layout.LayoutTreeNode;
import layout.SemanticsEntry;

public final class SemanticsNodeHolder {
  public final LayoutTreeNode rootNode;

  public SemanticsNodeHolder(LayoutTreeNode rootNode) {
    Intrinsics.checkNotNullParameter(rootNode, "rootNode");
    this.rootNode = rootNode;
  }

  public final SemanticsTreeNode toSemanticsNode() {
    SemanticsEntry node = com.bumptech.glide.d_2.u(this.rootNode);
    // A null result here throws a NullPointerException before any tree node is made.
    Intrinsics.checkNotNull(node);
    LayoutTreeNode layoutNode = com.bumptech.glide.c_2.Y(node);
    return new SemanticsTreeNode(node, false, layoutNode);
  }
}
