/*
 * Hosts PremiumPlanFragment as the whole content view. It hands BaseActivity, through
 * getViewModel, a PremiumViewModel that ViewModelFactory builds lazily on first use.
 */
package ixvelio.app.magiccut.screen.premium

import android.os.Bundle
import app.ui.common.BaseActivity
import app.ui.common.ViewModelFactory
import premium.PremiumPlanFragment
import premium.PremiumViewModel

/** The premium plan screen, opened with the "source" that asked for it; it hosts PremiumPlanFragment. */
class PremiumPlanActivity : BaseActivity() {
    /**
     * NONE takes no lock, so the first access must not race with another thread.
     */
    private val premiumViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelFactory(this, 11).invoke() as PremiumViewModel }

    override fun getViewModel(): PremiumViewModel = premiumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, and replacing it again
        // would drop the restored one's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PremiumPlanFragment()).commitNow()
        }
    }
}
