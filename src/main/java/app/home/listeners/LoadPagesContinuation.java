package app.home.listeners;

import f3.PremiumStateFlow;

public final class LoadPagesContinuation extends mh.c_2 {
   public int label;
   public Object result;
   public final PremiumStateFlow this$0;

   public LoadPagesContinuation(PremiumStateFlow owner, kh.e_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.b(null, this);
   }
}
