// Stand-in for kotlin.jvm.internal.Reflection under the name the code uses: its factory.
package uh;

public final class ReflectionAccess {
    public static final PropertyFactory factory = new PropertyFactory();

    private ReflectionAccess() {
    }
}
