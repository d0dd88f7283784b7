// Stand-in for kotlin.jvm.functions.Function1 under its R8 name: a Function1.
package th;

public interface c_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
