// Stand-in for kotlin.jvm.internal.Lambda under the name the carried code uses; it is a Lambda.
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
