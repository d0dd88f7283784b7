/*
 * Finds the premium plan layout's views once, at construction, and keeps them. The not-purchased
 * and purchased groups are separate views, so each state needs both of their visibilities set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvelio.app.magiccut.R;

/** The views of premium_plan: the products while not purchased, the plan once purchased, and the action below. */
public final class PremiumPlanBinding {
    public final View root;
    public final View groupNotPurchased;
    public final RecyclerView rcvProducts;
    public final View groupPurchased;
    public final TextView tvCurrentPlan;
    public final TextView tvNextBillingDate;
    public final View tvDivider;
    public final TextView tvSubscriptionAction;

    public PremiumPlanBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, and nothing here checks, so a
        // missing view fails only when its field is used.
        this.groupNotPurchased = root.findViewById(R.id.group_not_purchased);
        this.rcvProducts = root.findViewById(R.id.rcv_products);
        this.groupPurchased = root.findViewById(R.id.group_purchased);
        this.tvCurrentPlan = root.findViewById(R.id.tv_current_plan);
        this.tvNextBillingDate = root.findViewById(R.id.tv_next_billing_date);
        this.tvDivider = root.findViewById(R.id.tv_divider);
        this.tvSubscriptionAction = root.findViewById(R.id.tv_subscription_action);
    }

    public static PremiumPlanBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies the root's layout params. The view is not
        // added to parent, so whoever holds the binding adds it, as a RecyclerView does with its
        // items.
        return new PremiumPlanBinding(inflater.inflate(R.layout.premium_plan, parent, false));
    }
}
