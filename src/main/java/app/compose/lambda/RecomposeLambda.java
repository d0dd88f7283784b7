/*
 * Wraps a pending render call with its three saved arguments so it can be run later as a
 * two-argument function. invoke takes the composer as the first argument and calls owner.render
 * with the saved values. The second argument must be a Number, or its cast throws.
 */
package app.compose.lambda;

import compose.NodeComposer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RecomposeLambda extends Lambda implements Function2 {
  public final ComposableContent owner;
  public final Object first;
  public final Object second;
  public final Object third;
  public final int changed;

  public RecomposeLambda(ComposableContent owner, Object first, Object second, Object third, int changed) {
    super(2);
    this.owner = owner;
    this.first = first;
    this.second = second;
    this.third = third;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object nc, Object v) {
    NodeComposer composer = (NodeComposer) nc;
    ((Number) v).intValue();
    Intrinsics.checkNotNullParameter(composer, "nc");
    // Setting the low bit keeps every other bit of changed, e.g. 4 becomes 5 while 5 stays 5.
    owner.render(first, second, third, composer, changed | 1);
    return Unit.INSTANCE;
  }
}
