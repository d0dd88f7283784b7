/*
 * Builds the explicit intent that opens PremiumPlanActivity, storing source under the "source"
 * extra even when it is null.
 */
package premium

import android.content.Context
import android.content.Intent
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity

object PremiumIntents {
    /** Opens the premium plan; [source] tells it where it was opened from. */
    @JvmStatic
    fun newIntent(context: Context, source: String?): Intent =
        Intent(context, PremiumPlanActivity::class.java).putExtra("source", source)
}
