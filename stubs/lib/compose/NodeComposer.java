// Stand-in for Compose runtime's Composer (no Compose runtime is in the build).
package compose;

public interface NodeComposer {
}
