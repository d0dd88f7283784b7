// Stand-in for kotlin.collections.ArrayDeque under its R8 name, with the members its callers use.
package hh;

import java.util.ArrayList;

public final class k_2<E> extends ArrayList<E> {
    public E last() {
        return get(size() - 1);
    }

    public E removeLast() {
        return remove(size() - 1);
    }
}
