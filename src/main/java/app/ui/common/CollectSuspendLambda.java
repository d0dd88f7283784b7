/*
 * Wraps a plain one-argument block as a two-argument suspend function. Each invoke builds a fresh
 * copy holding the item and runs it at once. The block is called once per item, never suspends,
 * and the call returns Unit.
 */
package app.ui.common;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ext.Extensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class CollectSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    public Object value;

    public CollectSuspendLambda(Function1 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Object invoke(Object item, Object continuation) {
        return ((CollectSuspendLambda)this.create(item, ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object item, Continuation completion) {
        CollectSuspendLambda lambda = new CollectSuspendLambda(this.block, completion);
        lambda.value = item;
        return ((Continuation)lambda);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, before the block sees the value.
        Extensions.throwOnFailure(result);
        this.block.invoke(this.value);
        return Unit.INSTANCE;
    }
}
