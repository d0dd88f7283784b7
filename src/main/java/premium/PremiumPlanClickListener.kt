/*
 * Dispatches the premium plan's button clicks by variant. 2 restores purchases through the view
 * model; any other value opens the store's subscriptions page for this package.
 */
package premium

import android.content.Intent
import android.net.Uri
import android.view.View

/** The premium plan's clicks (an R8 lambda group): 2 restores a purchase, 6 opens the store's subscription page. */
class PremiumPlanClickListener(private val fragment: PremiumPlanFragment, private val variant: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            2 -> fragment.viewModel.restorePurchase()
            else -> fragment.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + fragment.requireContext().packageName)))
        }
    }
}
