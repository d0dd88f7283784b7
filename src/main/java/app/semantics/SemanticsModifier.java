/*
 * Builds a semantics configuration once, in the constructor, and compares modifiers only by that
 * configuration. The constructor sets the merge flag, sets clearSemantics to false, and then lets
 * the properties function fill in the rest.
 */
package app.semantics;

import java.util.concurrent.atomic.AtomicInteger;

import compose.InspectorValueInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsModifier extends InspectorValueInfo implements SemanticsElement {
  public static final AtomicInteger nextId = new AtomicInteger(0);
  public final SemanticsConfig config;

  public SemanticsModifier(boolean mergeDescendants, Function1 properties, Function1 inspectorInfo) {
    super(inspectorInfo);
    Intrinsics.checkNotNullParameter(properties, "properties");
    Intrinsics.checkNotNullParameter(inspectorInfo, "inspectorInfo");
    SemanticsConfig config = new SemanticsConfig();
    config.mergeDescendants = mergeDescendants;
    config.clearSemantics = false;
    // The flags are assigned before properties runs, so the function finds them already set, and
    // any assignment it makes to them replaces these values.
    properties.invoke(config);
    this.config = config;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SemanticsModifier)) {
      return false;
    }
    // inspectorInfo plays no part in equality, so modifiers with different inspector data but
    // equal configs are equal and share a hash.
    SemanticsConfig other = ((SemanticsModifier) obj).config;
    if (!Intrinsics.areEqual(this.config, other)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.config.hashCode();
  }
}
