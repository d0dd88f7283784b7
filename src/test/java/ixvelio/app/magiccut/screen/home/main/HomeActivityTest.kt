/*
 * Robolectric tests that launch HomeActivity the way the launcher, share sheets and links do.
 * TestNetwork's API is registered in Koin and remote-config defaults are set. The tests then act
 * as the user: they click views, take started intents off the shadow activity and feed results
 * back in request order. Asynchronous work is awaited with waitFor, which advances the main looper
 * in 50 ms steps and sleeps real time so background loads can finish. setUp and tearDown reset
 * permissions, config, subscription config, purchase and prefs, so no test sees another's state.
 */
package ixvelio.app.magiccut.screen.home.main

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.home.listeners.HomeInstructionDialog
import app.home.listeners.HomeTemplateFragment
import app.template.ui.loadNextPage
import billing.BillingStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.SubscriptionConfigStore
import dialogs.AlertDialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.SubscriptionConfig
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.home.list.TemplateListFragment
import ixvelio.app.magiccut.screen.home.list.TemplateWhiteItemView
import ixvelio.app.magiccut.screen.home.view.HomeTemplateItemView
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import ixvelio.app.magiccut.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.screen.setting.SettingActivity
import java.time.Duration
import network.TestNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import qk.MessageDialog

/** The home screen as the launcher starts it: J1 to J8 and J11. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app get() = TestNetwork.app
    /**
     * Mode 0 is MODE_PRIVATE. Tests seed and read keys here such as CACHE_TEMPLATE and
     * LAST_TIME_SHOW_POPUP_PREMIUM; tearDown clears all of them.
     */
    private val prefs get() = app.getSharedPreferences("snap_edit", 0)
    /**
     * The logged event names, read fresh on each access; the click tests check them with
     * containsAll.
     */
    private val events get() = mb.a_2.a().a.loggedEvents

    @Before
    fun setUp() {
        // Granted by default, so only the test that denies it sees the launch request the
        // permission.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        TestNetwork.client()
        // Every injection of the API inside the activity resolves to the test server's client.
        loadKoinModules(module { single { TestNetwork.api() } })
        config()
        // Null, so the premium popup appears only in the test that sets a config asking for it.
        SubscriptionConfigStore.subscriptionConfig.value = null
    }

    @After
    fun tearDown() {
        BillingStore.setPurchase(null)
        prefs.edit().clear().apply()
        TestNetwork.clearRemoteConfig()
    }

    /**
     * Called with no arguments in setUp; tests call it again with JSON before launching to set the
     * version or app config.
     */
    private fun config(version: String = "", app: String = "") =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_VERSION_CONFIG" to version, "KEY_APP_CONFIG" to app))

    /**
     * Advances the paused main looper by 50 ms, running everything posted or delayed within that
     * window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * At most 300 rounds of 50 ms looper time plus 10 ms of real sleep, about 3 s of wall time;
     * then the test fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * The default intent looks like a launcher start; setClass always points it at HomeActivity.
     * The trailing idle lets startup posts such as dialogs and the first load run.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent.setClass(app, HomeActivity::class.java)).setup().get().also { idle() }

    /**
     * Depth-first, root first; a view that is not a ViewGroup yields only itself.
     */
    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun HomeActivity.feed() = views(binding.rcvHomeService)

    private fun HomeActivity.feedText(text: String) = feed().filterIsInstance<TextView>().firstOrNull { it.text == text }

    /**
     * first() throws when no bound card has that id, so callers wait until the cards exist.
     */
    private fun HomeActivity.card(id: String) = feed().filterIsInstance<HomeTemplateItemView>().first { it.item.id == id }

    /**
     * Each call removes the intent it returns from the shadow's queue and returns null when the
     * queue is empty, which the premium test relies on.
     */
    private fun HomeActivity.next(): Intent = shadowOf(this).nextStartedActivity

    /**
     * Null both when no dialog of that type is showing and when more than one is.
     */
    private inline fun <reified T : DialogFragment> HomeActivity.dialog() =
        supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull { it.dialog?.isShowing == true }

    /**
     * Fails on a missing id; the idle lets work posted by the click run before the next assertion.
     */
    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick().also { idle() }

    /**
     * Takes the oldest for-result request, checks it targets component and answers it with
     * RESULT_OK. Callers must answer requests in the order the activity made them.
     */
    private fun HomeActivity.result(component: Class<*>, data: Intent) {
        val request = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(component.name, request.component?.className)
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, data)
        idle()
    }

    @Test
    @Config(qualifiers = "h640dp")
    fun launchShowsTheServersCategoriesPageByPage() {
        config(app = """{"templatePagingSize":2}""")
        // Denied so the launch asks for it; the last assertion reads that request.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = launch()
        // Waits for the three categories before checking their titles and card texts.
        waitFor { activity.controller.items.size == 3 }
        assertEquals(listOf("popular", "template_white", "banners"), activity.controller.items.map { it.id })
        listOf("Popular", "Sale", "White", "Post").forEach { assertTrue(it, activity.feedText(it) != null) }
        // A column's cards are one width, whatever their ratio.
        waitFor { activity.feed().filterIsInstance<HomeTemplateItemView>().count { it.width > 0 } >= 3 }
        // Compared only after three cards have a non-zero width, since unmeasured cards are all 0
        // wide.
        assertEquals(activity.card("sale_square").width, activity.card("story").width)
        // A page that fails to load is asked for again next time.
        val missing = TestNetwork.base + "api/templates/v1/missing"
        // Runs the load on its own thread so that waitFor can keep draining the main looper, where
        // the error dialog is shown.
        activity.sharedViewModel.categoriesUrl = missing
        val load = kotlin.concurrent.thread { kotlinx.coroutines.runBlocking { activity.sharedViewModel.loadNextPage() } }
        waitFor { !load.isAlive }
        assertTrue(activity.dialog<AlertDialogFragment>() != null)
        // On failure the URL is left unchanged, so the next loadNextPage asks for the same page
        // again.
        assertEquals(missing, activity.sharedViewModel.categoriesUrl)
        // No purchase is set here, so the badge uses the non-premium chip drawable.
        assertEquals(R.drawable.im_home_not_premium_chip, shadowOf(activity.proBadgeView.drawable).createdFromResId)
        assertTrue(activity.binding.addPhotoButton.isShown)
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
    }

    @Test
    fun forcedUpdateWinsOverTheOptionalOne() {
        // Both update flags are true; the forced update dialog has no cancel action and cannot be
        // dismissed. OK opens the config's URL and finishes the activity.
        config("""{"isForceUpdate":true,"isNewUpdate":true,"url":"https://example.com/app"}""")
        val activity = launch()
        val dialog = activity.dialog<MessageDialog>()!!
        assertFalse(dialog.isCancelable)
        assertEquals(app.getString(R.string.popup_force_update_title), dialog.title)
        assertNull(dialog.negativeAction)
        dialog.click(R.id.btn_alert_ok)
        assertEquals(Uri.parse("https://example.com/app"), activity.next().data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun optionalUpdateRunsTheStartupFlowOnceDismissed() {
        // latestAppVersion comes from the app config and must appear in the message.
        config("""{"isNewUpdate":true}""", """{"latestAppVersion":"9.9"}""")
        val activity = launch()
        val dialog = activity.dialog<MessageDialog>()!!
        assertTrue(dialog.isCancelable && dialog.message.toString().contains("9.9"))
        // No listener yet: the startup flow waits until the optional update dialog is closed.
        assertFalse(activity.binding.addPhotoButton.hasOnClickListeners())
        dialog.click(R.id.btn_alert_cancel)
        assertNull(activity.dialog<MessageDialog>())
        assertTrue(activity.binding.addPhotoButton.hasOnClickListeners())
    }

    @Test
    fun startupRestoresOrDiscardsTheLastProject() {
        val template = Template(id = "draft", title = "Draft")
        // commit() writes synchronously, so the draft is stored before the activity reads it.
        prefs.edit().putString("CACHE_TEMPLATE", com.google.gson.Gson().toJson(template)).commit()
        launch().run {
            // OK starts the next screen with the draft under "data".
            dialog<AlertDialogFragment>()!!.click(R.id.btn_alert_ok)
            assertEquals("draft", next().getParcelableExtra<Template>("data")!!.id)
        }
        // The draft is still stored, so a second launch asks again; cancel removes it.
        launch().dialog<AlertDialogFragment>()!!.click(R.id.btn_alert_cancel)
        assertNull(prefs.getString("CACHE_TEMPLATE", null))
    }

    @Test
    fun afterOnboardingTheInstructionAndThePremiumPopupShow() {
        // From onboarding, the premium screen opens with source "splash_screen" and the popup time
        // is stored. The instruction dialog's add-photo view closes the dialog and starts the
        // picker.
        val activity = launch(Intent().putExtra("KEY_FROM_ONBOARDING", true))
        assertEquals("splash_screen", activity.next().getStringExtra("source"))
        assertTrue(prefs.getLong("LAST_TIME_SHOW_POPUP_PREMIUM", 0) > 0)
        activity.dialog<HomeInstructionDialog>()!!.click(R.id.vAddPhoto)
        assertNull(activity.dialog<HomeInstructionDialog>())
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun premiumPopupOnlyWhenConfigAsksAndTheUserIsNotPremium() {
        // The config asks for the popup, so a free user gets the premium screen with source
        // "home_screen". Once a purchase is set, the next launch starts nothing; tearDown clears
        // the purchase.
        SubscriptionConfigStore.subscriptionConfig.value = SubscriptionConfig(shouldShowPremiumPopup = true)
        assertEquals("home_screen", launch().next().getStringExtra("source"))
        BillingStore.setPurchase("pro")
        assertNull(shadowOf(launch()).nextStartedActivity)
    }

    @Test
    fun sharedImageAndLinkGoToBackgroundRemovalOnce() {
        val image = Uri.parse("content://media/shared.png")
        // Images shared to the app open the home screen.
        assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(Intent(Intent.ACTION_SEND).setType("image/png"), 0)?.activityInfo?.name)
        launch(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, image)).run {
            // The shared stream Uri becomes the data of the first screen started for a result.
            assertEquals(image, shadowOf(this).nextStartedActivityForResult.intent.data)
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("magiccut://open?uri=content%3A%2F%2Fmedia%2Flink.png"))
        val activity = launch(link)
        // The background-removal request is answered with an empty result; pendingUri still holds
        // the linked image afterwards.
        assertEquals(Uri.parse("content://media/link.png"), activity.result(RemovingBackgroundActivity::class.java, Intent()).let { activity.pendingUri })
        // Delivering the same link again starts nothing, so a link is handled only once.
        activity.onNewIntent(Intent(link))
        idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // This extra alone opens the image picker.
        activity.onNewIntent(Intent().putExtra("KEY_SHOULD_PICK_IMAGE", true))
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun photoButtonsOpenThePickerOrTheCameraAndLogTheirEvents() {
        val activity = launch()
        // Waits until the photo-library tile is bound before clicking anything in the feed.
        waitFor { activity.feed().any { it.id == R.id.iv_photo } }
        activity.binding.addPhotoButton.performClick()
        idle()
        activity.result(ImagePickerActivity::class.java, Intent().setData(Uri.parse("content://media/picked.png")))
        // The picked Uri becomes the data of the next request.
        assertEquals(Uri.parse("content://media/picked.png"), shadowOf(activity).nextStartedActivityForResult.intent.data)
        activity.feed().first { it.id == R.id.iv_photo }.performClick()
        idle()
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        // Gives the package manager an activity for ACTION_IMAGE_CAPTURE, so the take-photo tile
        // has a camera to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        activity.feed().first { it.id == R.id.iv_take_photo }.performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera writes through the app's FileProvider, not a file:// Uri.
        assertEquals("ixvelio.app.magiccut.fileprovider", camera.getParcelableExtra<Uri>("output")!!.authority)
        // The camera returns no data; the activity then uses the output Uri it passed in as the
        // photo to process.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        idle()
        assertEquals(camera.getParcelableExtra<Uri>("output"), shadowOf(activity).nextStartedActivityForResult.intent.data)
        assertTrue(events.containsAll(listOf("HOMEPAGE_CLICK_ADD_PHOTO", "HOMEPAGE_CLICK_PHOTO_LIBRARY", "HOMEPAGE_CLICK_TAKE_PHOTO")))
    }

    @Test
    fun settingsAndProIconOpenTheirScreens() {
        val activity = launch()
        activity.binding.ibMenu.performClick()
        // Settings starts directly on click, with no idle needed; the pro badge needs one before
        // the premium screen starts.
        assertEquals(SettingActivity::class.java.name, activity.next().component?.className)
        activity.proBadgeView.performClick()
        idle()
        assertEquals("home_pro_icon", activity.next().also { assertEquals(PremiumPlanActivity::class.java.name, it.component?.className) }.getStringExtra("source"))
        assertTrue(events.containsAll(listOf("HOMEPAGE_CLICK_SETTINGS", "HOMEPAGE_CLICK_PRO_ICON")))
    }

    @Test
    fun templateClickOpensTheEditorAfterThePickerWhenItTakesAnImage() {
        val activity = launch()
        waitFor { activity.feed().filterIsInstance<HomeTemplateItemView>().size >= 3 }
        // Story opens the editor at once with the template under "data".
        activity.card("story").performClick()
        assertEquals("story", activity.next().getParcelableExtra<Template>("data")!!.id)
        // Sale_square takes an image: picker, then background removal, then LayerEditorActivity
        // with the same template.
        activity.card("sale_square").performClick()
        idle()
        activity.result(ImagePickerActivity::class.java, Intent().setData(Uri.parse("content://media/picked.png")))
        activity.result(RemovingBackgroundActivity::class.java, Intent().putExtra("data", cutout()))
        val editor = activity.next()
        assertEquals(LayerEditorActivity::class.java.name, editor.component?.className)
        assertEquals("sale_square", editor.getParcelableExtra<Template>("data")!!.id)
    }

    /**
     * Four file Uris, a null and two 10×10 rects. A second call builds an equal value, which the
     * equality check against the intent extra depends on.
     */
    private fun cutout() = RemovingImageData(Uri.parse("file:///o.png"), Uri.parse("file:///m.png"), Uri.parse("file:///cutout.png"),
        Uri.parse("file:///p.png"), null, android.graphics.Rect(0, 0, 10, 10), android.graphics.Rect(0, 0, 10, 10))

    @Test
    @Config(qualifiers = "w320dp-h480dp")
    fun categoryAndSeeAllOpenTheTemplateListWhoseChipsFollowTheGrid() {
        // The w320dp-h480dp screen keeps the grid short enough for the drag to move it past
        // Popular.
        val activity = launch()
        val list = activity.openList()
        assertEquals(listOf("popular", "template_white", "banners"), list.categoryController.items.map { it.id })
        // The grid flattens the categories into seven templates in category order: three Popular,
        // two White, two Banners.
        assertEquals(listOf("popular", "popular", "popular", "template_white", "template_white", "banners", "banners"), list.controller.items.map { it.category })
        // A 500 px upward drag scrolls past Popular's three templates; the selected chip follows
        // to template_white.
        drag(list.binding.rcvList, 500f)
        waitFor { list.categoryController.selectedItem?.id == "template_white" }
        views(list.binding.rcvCategory).first { it is TextView && it.text == "Popular" }.performClick()
        waitFor { list.categoryController.selectedItem?.id == "popular" }
        list.click(R.id.ibBack)
        assertNull(activity.dialog<TemplateListFragment>())
        activity.binding.rcvHomeService.scrollBy(0, 300)
        // Scrolls the feed to bring See all into view. The filter skips the See all text inside a
        // LinearLayout, so the click lands on the other See all view.
        activity.feed().first { it is TextView && it.text == app.getString(R.string.home_see_all) && it.parent !is android.widget.LinearLayout }.performClick()
        waitFor { activity.dialog<TemplateListFragment>() != null }
        assertTrue(events.containsAll(listOf("HOMEPAGE_CLICK_CATEGORY", "HOMEPAGE_CLICK_SEE_ALL")))
    }

    private fun HomeActivity.openList(): TemplateListFragment {
        // Waits for the title text, then clicks its parent row rather than the text itself.
        waitFor { feedText("Popular") != null }
        (feedText("Popular")!!.parent as View).performClick()
        // Ready once the list dialog has a selected chip and at least one grid child.
        waitFor { dialog<TemplateListFragment>()?.run { categoryController.selectedItem != null && binding.rcvList.childCount > 0 } == true }
        // The list's own scroll to the category it was opened for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        return dialog<TemplateListFragment>()!!
    }

    /** The user's finger moving [view]'s content up by [dy]. */
    private fun drag(view: View, dy: Float) {
        // All events share one down time and are 100 ms apart. The y positions are h−10,
        // h−10−dy/2, h−10−dy and h−10−dy, so the finger rises by dy at the horizontal centre.
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 100, action, view.width / 2f, view.height - 10f - dy * minOf(i, 2) / 2, 0))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun templateListCardShowsTheRenderedThumbnail() {
        // Native graphics mode gives the rendered bitmap real pixels to compare.
        val list = launch().openList()
        // The Star template has no thumbnail URL: its card shows the rendered preview's light green background.
        val card = views(list.binding.rcvList).filterIsInstance<TemplateWhiteItemView>().first { it.item.id == "portrait_star" }
        // Polls until the card's bitmap shows the background colour at (1,1).
        waitFor { (card.binding.viewThumbnail.drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1) == Color.parseColor("#c5e1a5") }
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp")
    fun tappedChipStaysSelectedAndShowsItsFirstTemplate() {
        val list = launch().openList()
        // Twenty idles run one second of looper time, long enough for the chip's scroll.
        views(list.binding.rcvCategory).first { it is TextView && it.text == "White" }.performClick()
        repeat(20) { idle() }
        assertEquals("template_white", list.categoryController.selectedItem?.id)
        val grid = list.binding.rcvList.layoutManager as androidx.recyclerview.widget.StaggeredGridLayoutManager
        // Popular fills positions 0–2, so position 3 is White's first template.
        assertTrue(3 in grid.findLastCompletelyVisibleItemPositions(null))
        // A category two chips away is jumped to: its first template comes to the top.
        list.showCategories(listOf("a", "b", "c").map { id -> HomeTemplateCategory(id, items = (0 until 12).map { Template("$id$it", aspectRatio = AspectRatio(1, 1)) }) })
        idle()
        list.scrollToCategory(list.categoryController.items[2], 2)
        idle()
        // Jumping to c, two chips away, brings position 24, its first template, to the top.
        assertTrue(24 in grid.findFirstCompletelyVisibleItemPositions(null))
    }

    @Test
    fun addPhotoAfterACancelledTemplatePickOpensTheCutoutPicker() {
        val activity = launch()
        waitFor { activity.feed().filterIsInstance<HomeTemplateItemView>().size >= 3 }
        activity.card("sale_square").performClick()
        idle()
        // Cancels the picker the template click opened.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        activity.binding.addPhotoButton.performClick()
        idle()
        activity.result(ImagePickerActivity::class.java, Intent().setData(Uri.parse("content://media/picked.png")))
        activity.result(RemovingBackgroundActivity::class.java, Intent().putExtra("data", cutout()))
        // The cancelled template pick is not carried over: after background removal the cutout
        // picker appears.
        assertTrue(activity.dialog<HomeTemplateFragment>() != null)
    }

    @Test
    fun cutoutPickerShowsTheFeedWithTheCutoutAndEditsIt() {
        val activity = launch()
        waitFor { activity.feedText("Popular") != null }
        activity.binding.addPhotoButton.performClick()
        idle()
        activity.result(ImagePickerActivity::class.java, Intent().setData(Uri.parse("content://media/picked.png")))
        activity.result(RemovingBackgroundActivity::class.java, Intent().putExtra("data", cutout()))
        val picker = activity.dialog<HomeTemplateFragment>()!!
        waitFor { picker.getController().items.isNotEmpty() }
        // Sale_square's thumbnail in the picker is now the cutout's Uri.
        assertEquals("file:///cutout.png", picker.getController().items.flatMap { it.items.orEmpty() }.first { it.id == "sale_square" }.thumbnail)
        views(picker.requireView()).first { it is ixvelio.app.magiccut.screen.home.view.HomeEditCutoutView }.performClick()
        idle()
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        // Editing the cutout opens RemoveBackgroundActivity with the same RemovingImageData.
        assertEquals(RemoveBackgroundActivity::class.java.name, edit.component?.className)
        assertEquals(cutout(), edit.getParcelableExtra<RemovingImageData>("data"))
        // The back button closes the picker dialog.
        picker.click(R.id.back)
        assertNull(activity.dialog<HomeTemplateFragment>())
    }
}
