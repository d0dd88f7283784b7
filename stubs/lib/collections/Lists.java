// Stand-in for Kotlin's listOf(vararg elements) under the name the carried code uses.
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class Lists {
    private Lists() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
