// Stand-in: kotlin.jvm.internal.Reflection under the name the code uses (classOf:
// getOrCreateKotlinClass).
package runtime;

public final class Reflection {
    private Reflection() {
    }

    public static ClassRef classOf(Class<?> type) {
        return new ClassRef(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
