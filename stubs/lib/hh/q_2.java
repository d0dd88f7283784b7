// Stand-in for Kotlin's collection helpers under their R8 name: v1 is toList.
package hh;

import java.util.List;

public final class q_2 {
    private q_2() {
    }

    public static <T> List<T> v1(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
