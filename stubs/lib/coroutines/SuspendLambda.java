// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the carried code uses;
// it is a SuspendLambda.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
