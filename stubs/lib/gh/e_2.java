// Stand-in for kotlin.Lazy under its R8 name: a Lazy.
package gh;

public interface e_2<T> extends kotlin.Lazy<T> {
}
