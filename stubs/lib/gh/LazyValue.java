// Stand-in for kotlin.Lazy under the name the carried code uses: a Lazy.
package gh;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
