// Stand-in for kotlin.jvm.functions.Function2 under the name the carried code uses; it is a
// Function2, so Kotlin takes it as (P1, P2) -> R.
package functions;

import kotlin.jvm.functions.Function2;

public interface Callback2<P1, P2, R> extends Function2<P1, P2, R> {
}
