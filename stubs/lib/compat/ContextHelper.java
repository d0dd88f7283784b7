// Stand-in for ContextCompat's lock (read by an inlined static initializer) under the name the carried code uses.
package compat;

public final class ContextHelper {
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }
}
