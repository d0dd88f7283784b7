package databinding;

import android.view.View;
import android.widget.TextView;

/** The premium plan's views that show the plan state. */
public final class PremiumPlanBinding {
    public final View groupNotPurchased;
    public final View groupPurchased;
    public final TextView tvCurrentPlan;
    public final TextView tvSubscriptionAction;
    public final TextView tvNextBillingDate;
    public final View tvDivider;

    public PremiumPlanBinding(View groupNotPurchased, View groupPurchased, TextView tvCurrentPlan, TextView tvSubscriptionAction,
            TextView tvNextBillingDate, View tvDivider) {
        this.groupNotPurchased = groupNotPurchased;
        this.groupPurchased = groupPurchased;
        this.tvCurrentPlan = tvCurrentPlan;
        this.tvSubscriptionAction = tvSubscriptionAction;
        this.tvNextBillingDate = tvNextBillingDate;
        this.tvDivider = tvDivider;
    }
}
