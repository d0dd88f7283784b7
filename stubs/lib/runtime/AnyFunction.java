// Stand-in for kotlin.Function under the name the carried code uses; it is a kotlin.Function.
package runtime;

import kotlin.Function;

public interface AnyFunction<R> extends Function<R> {
}
