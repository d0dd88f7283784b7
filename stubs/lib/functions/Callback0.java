// Stand-in for kotlin.jvm.functions.Function0 under the name the carried code uses; it is a
// Function0, so Kotlin takes it as () -> R.
package functions;

import kotlin.jvm.functions.Function0;

public interface Callback0<R> extends Function0<R> {
}
