// Stand-in for Compose UI's SemanticsModifier interface (a modifier element carrying semantics).
package app.semantics;

public interface SemanticsElement {
}
