// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name, with its members
// renamed: k is create, o is invokeSuspend (A, invoke, comes with th.e_2). It is a SuspendLambda.
package mh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements kh.e_2 {
    protected h_2(int arity, kh.e_2 completion) {
        super(arity, completion);
    }

    public abstract kh.e_2 k(Object value, kh.e_2 completion);

    public abstract Object o(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) k(value, kh.e_2.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return o(result);
    }
}
