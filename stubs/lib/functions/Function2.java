// Stand-in for kotlin.jvm.functions.Function2 under the name the carried code uses, as the raw
// type that its suspend lambdas implement beside SuspendLambda (a Function of Object).
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
