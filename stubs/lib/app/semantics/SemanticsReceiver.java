// Stand-in for Compose UI's SemanticsPropertyReceiver (the receiver that semantics properties are
// set on).
package app.semantics;

public interface SemanticsReceiver {
}
