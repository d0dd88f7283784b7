/*
 * Checks the premium plan screen under Robolectric. Each test builds PremiumPlanActivity, idles
 * the main looper and reads the binding of its single PremiumPlanFragment to see which group
 * shows, the product rows and the plan texts. setUp points Koin's ApiService at TestNetwork's
 * client and clears the subscription config. tearDown puts back the time zone, empties the
 * purchase and clears the snap_edit preferences, so every test starts unpaid. A purchase and its
 * expiry are set before open, so the screen it builds reads them.
 */
package ixvelio.app.magiccut.screen.premium

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import billing.BillingStore
import config.SubscriptionConfigStore
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import java.util.TimeZone
import network.TestNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import premium.PremiumPlanFragment

/** J23: the premium plan screen, opened from the home pro icon, on the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumPlanTest {
    private val app get() = TestNetwork.app
    private val prefs get() = app.getSharedPreferences("snap_edit", 0)

    /**
     * Read when the test object is made, before setUp changes the default, so tearDown can restore
     * it.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Dates are shown in the device's zone: the tests' expiries are UTC days.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Called to start StandInServer at base; the client it returns is not kept.
        TestNetwork.client()
        // Screens that inject ApiService get one built on that client.
        loadKoinModules(module { single { TestNetwork.api() } })
        SubscriptionConfigStore.subscriptionConfig.value = null
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        // BillingStore is reached through its type, so without this a purchase set in one test
        // would still be there in the next.
        BillingStore.setPurchase(null)
        prefs.edit().clear().apply()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup runs create, start and resume, and idling lets the fragment attach. single fails
     * unless exactly one PremiumPlanFragment is there. setClass keeps the caller's extras, such as
     * source.
     */
    private fun open(intent: Intent = Intent()) =
        Robolectric.buildActivity(PremiumPlanActivity::class.java, intent.setClass(app, PremiumPlanActivity::class.java)).setup().get()
            .also { idle() }.supportFragmentManager.fragments.filterIsInstance<PremiumPlanFragment>().single().binding!!

    private fun shown(view: View) = view.visibility == View.VISIBLE

    @Test
    fun proIconOpensThePlanWhoseProductsAreChosenUntilAPurchaseShowsThePlanAndTheBadge() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, HomeActivity::class.java)).setup().get().also { idle() }
        // Robolectric records the started intent instead of starting it, and the test opens it
        // itself.
        home.proBadgeView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals("home_pro_icon", intent.getStringExtra("source"))
        val screen = open(intent)
        assertEquals(listOf(true, false), listOf(shown(screen.groupNotPurchased), shown(screen.groupPurchased)))
        val rows = (0 until screen.rcvProducts.childCount).map { screen.rcvProducts.getChildAt(it) as TextView }
        assertEquals(listOf("Weekly", "Yearly", "Lifetime"), rows.map { it.text.toString() })
        rows[1].performClick()
        idle()
        // Clicking Yearly, the middle row, leaves only that row selected.
        assertEquals(listOf(false, true, false), (0 until 3).map { screen.rcvProducts.getChildAt(it).isSelected })

        BillingStore.setPurchase("yearly")
        prefs.edit().putLong("SUBSCRIPTION_EXPIRED_AT", 1899892800000L).apply() // 2030-03-16 12:00 UTC
        val purchased = open(intent)
        assertEquals(listOf(false, true), listOf(shown(purchased.groupNotPurchased), shown(purchased.groupPurchased)))
        assertEquals("Current plan: Yearly", purchased.tvCurrentPlan.text.toString())
        assertEquals("Next billing date: Mar 16, 2030", purchased.tvNextBillingDate.text.toString())
        // The home activity, built before the purchase, now shows the premium chip.
        assertEquals(R.drawable.im_home_premium_chip, shadowOf(home.proBadgeView.drawable).createdFromResId)
    }

    @Test
    fun lifetimePlanHasItsOwnTitle() {
        BillingStore.setPurchase("lifetime")
        // Lifetime uses a title of its own, not the "Current plan:" form, and no expiry is stored.
        assertEquals("Lifetime plan", open().tvCurrentPlan.text.toString())
    }

    @Test
    fun restoringOnAnUnpaidStoreSaysThereIsNothingUntilTheStoreHoldsAPurchase() {
        val screen = open()
        assertEquals("Restore purchase", screen.tvSubscriptionAction.text.toString())
        screen.tvSubscriptionAction.performClick()
        idle()
        assertEquals("No purchase to restore", ShadowToast.getTextOfLatestToast())
        assertEquals(true, shown(screen.groupNotPurchased))
        // The same screen updates in place on the next restore, with no new activity.
        BillingStore.setPurchase("weekly")
        screen.tvSubscriptionAction.performClick()
        idle()
        assertEquals("Current plan: Weekly", screen.tvCurrentPlan.text.toString())
    }
}
