package app.home.listeners;

import f3.PremiumStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTemplateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final PremiumStateFlow this$0;

   public LoadTemplateContinuation(PremiumStateFlow owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // This resumes PremiumStateFlow.b with this frame, and the sign bit in label marks the call as a
      // resumption.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.b(null, this);
   }
}
