// Stand-in: a library type under its R8 name that one R8-grouped lambda reads (no job uses it);
// only its field a.
package dj;

public final class c_2 {
    public Object a;
}
