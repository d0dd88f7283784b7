// Stand-in for kotlin.jvm.functions.Function1 under the name the carried code uses; it is a
// Function1, so Kotlin takes it as (P) -> R.
package functions;

import kotlin.jvm.functions.Function1;

public interface Callback1<P, R> extends Function1<P, R> {
}
