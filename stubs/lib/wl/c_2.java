// Stand-in: timber.log.Timber under its R8 name (a: the Forest).
package wl;

public final class c_2 {
    public static final a_2 a = new a_2();
}
