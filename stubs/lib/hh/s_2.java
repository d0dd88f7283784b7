// Stand-in for kotlin.collections.EmptyList under its R8 name: c is the empty list.
package hh;

import java.util.Collections;
import java.util.List;

public final class s_2 {
    public static final List c = Collections.emptyList();

    private s_2() {
    }
}
