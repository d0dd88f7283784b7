// Stand-in: a library holder under its R8 name that one R8-grouped lambda reads (no job uses it);
// only its field c.
package dj;

import cj.v_2;

public final class b_2 {
    public static final v_2 c = new v_2();

    private b_2() {
    }
}
