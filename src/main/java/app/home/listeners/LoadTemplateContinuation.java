package app.home.listeners;

import f3.PremiumStateFlow;

public final class LoadTemplateContinuation extends mh.c_2 {
   public int label;
   public Object result;
   public final PremiumStateFlow this$0;

   public LoadTemplateContinuation(PremiumStateFlow owner, kh.e_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      // This resumes PremiumStateFlow.b with this frame, and the sign bit in label marks the call as a
      // resumption.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.b(null, this);
   }
}
