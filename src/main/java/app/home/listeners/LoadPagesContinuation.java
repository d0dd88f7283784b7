/*
 * A continuation frame for the suspending PremiumStateFlow.b. It keeps the resumed result, sets
 * the sign bit of label so b treats the call as a resumption rather than a fresh start, and
 * re-enters b with itself as the continuation.
 */
package app.home.listeners;

import f3.PremiumStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPagesContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final PremiumStateFlow this$0;

   public LoadPagesContinuation(PremiumStateFlow owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.b(null, this);
   }
}
