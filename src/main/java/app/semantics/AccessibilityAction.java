/*
 * Holds an accessibility action's label and function as a value. Two instances are equal when both
 * the label and the action are equal, and either field may be null.
 */
package app.semantics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

public final class AccessibilityAction {
  public final String label;
  public final Function action;

  public AccessibilityAction(String label, Function action) {
    this.label = label;
    this.action = action;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AccessibilityAction)) {
      return false;
    }
    AccessibilityAction accessibilityAction = (AccessibilityAction) other;
    if (!Intrinsics.areEqual(this.label, accessibilityAction.label)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.action, accessibilityAction.action)) {
      return false;
    }
    return true;
  }

  /**
   * Each null field counts as 0, so a null label with a null action gives 0; otherwise the result
   * is the label hash times 31 plus the action hash.
   */
  @Override
  public final int hashCode() {
    String str = this.label;
    int actionHash = 0;
    int hashCode = (str == null ? 0 : str.hashCode()) * 31;
    Function action = this.action;
    if (action != null) {
      actionHash = action.hashCode();
    }
    return hashCode + actionHash;
  }

  @Override
  public final String toString() {
    return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
  }
}
