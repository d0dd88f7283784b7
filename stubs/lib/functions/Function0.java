// Stand-in for kotlin.jvm.functions.Function0 under the name the carried code uses; it is a Function0.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
