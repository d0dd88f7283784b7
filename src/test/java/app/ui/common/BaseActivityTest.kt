/*
 * Drives BaseActivity and StateViewModel under Robolectric. Each test builds its activity through
 * one controller and brings it up either with setup or step by step. It calls idle so that dialog
 * fragments posted to the main looper are actually shown before they are checked, and shown then
 * keeps only the dialogs of a type that are on screen. The tests cover the alert mask bits, error
 * events, the fatal finish, the loading dialog and the tracked-dialog list, API error mapping, a
 * fragment's view model reaching its host, and the stored rating time.
 */
package app.ui.common

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dialogs.AlertDialogFragment
import dialogs.LoadingDialogFragment
import dialogs.RatingDialogFragment
import errors.ApiError
import ixvelio.app.magiccut.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.DefaultErrorEvent
import state.ErrorEvent1500
import state.ErrorEvent1600
import state.IdleState
import state.LoadingState
import states.DialogErrorState
import states.FatalError

/** BaseActivity's dialogs and StateViewModel's events, through a minimal BaseActivity. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    class TestActivity : BaseActivity() {
        override fun onCreate(bundle: Bundle?) {
            // The theme is set before super.onCreate, while nothing has been inflated yet.
            setTheme(R.style.Theme_IxveLio_LightStatusBar)
            super.onCreate(bundle)
        }
    }

    /** A fragment whose view model is its own StateViewModel, shown in the activity. */
    class TestFragment : BaseFragment() {
        /**
         * A bare View is enough; the tests use only the fragment's view model and its view
         * lifecycle.
         */
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: Bundle?) =
            View(requireContext())
    }

    /**
     * Built but not created: started() drives the whole lifecycle, while the loading test stops
     * after create.
     */
    private val controller = Robolectric.buildActivity(TestActivity::class.java)
    private val activity get() = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup runs create, start and resume and makes the activity visible; idle then lets the first
     * posted work finish.
     */
    private fun started() = controller.setup().also { idle() }.get()

    /**
     * The cast means T must be a DialogFragment type; a dialog that is dismissed or not yet shown
     * is left out.
     */
    private inline fun <reified T> shown(): List<T> =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().filter { (it as androidx.fragment.app.DialogFragment).dialog?.isShowing == true }

    private fun AlertDialogFragment.text(id: Int): TextView = requireView().findViewById(id)!!

    /**
     * handleEvent suspends, so it is launched on the activity's scope, and idle runs it through to
     * the shown dialog.
     */
    private fun send(event: state.UiEvent) {
        activity.lifecycleScope.launch { activity.viewModel.handleEvent(event) }
        idle()
    }

    @Test
    fun alertMaskBitsPickTheDefaults() {
        started()
        var ok = 0
        var cancel = 0
        // 24: both default button texts; the rest as passed, centred and not tracked.
        BaseActivity.showAlertDialog(activity, android.R.drawable.ic_dialog_alert, "Title", "Body", "No", "Yes", { ok++ }, { cancel++ }, 24)
        idle()
        var dialog = shown<AlertDialogFragment>().single()
        assertEquals("Title", dialog.text(R.id.tv_alert_title).text)
        assertEquals("Body", dialog.text(R.id.tv_alert_message).text)
        assertEquals(activity.getString(R.string.common_ok), dialog.text(R.id.btn_alert_ok).text)
        assertEquals(activity.getString(R.string.common_cancel), dialog.text(R.id.btn_alert_cancel).text)
        assertEquals(android.R.drawable.ic_dialog_alert, dialog.icon)
        assertEquals(0, dialog.gravity)
        assertFalse(dialog.isCancelable)
        // pendingDialogs lists only tracked dialogs, so it stays empty for this mask.
        assertTrue(activity.pendingDialogs.isEmpty())
        dialog.text(R.id.btn_alert_cancel).performClick()
        idle()
        // The cancel button ran only the cancel action: ok 0, cancel 1.
        assertEquals(0 to 1, ok to cancel)
        assertTrue(shown<AlertDialogFragment>().isEmpty())

        // 1 | 2 | 64 | 128 | 256: no icon, no title, no cancel action, at the bottom, tracked.
        BaseActivity.showAlertDialog(activity, android.R.drawable.ic_dialog_alert, "Title", "Body", "No", "Yes", { ok++ }, { cancel++ }, 1 or 2 or 64 or 128 or 256)
        idle()
        dialog = shown<AlertDialogFragment>().single()
        assertNull(dialog.icon)
        assertEquals(View.GONE, dialog.text(R.id.tv_alert_title).visibility)
        assertEquals("No", dialog.text(R.id.btn_alert_cancel).text)
        assertEquals(80, dialog.gravity)
        assertEquals(listOf(dialog), activity.pendingDialogs)
        // With bit 64 the cancel click runs nothing and the ok click raises ok, so the counts go
        // from 0 to 1 to 1 to 1.
        dialog.text(R.id.btn_alert_cancel).performClick()
        dialog.text(R.id.btn_alert_ok).performClick()
        idle()
        assertEquals(1 to 1, ok to cancel)
    }

    @Test
    fun dialogErrorStateShowsTheErrorDialog() {
        started()
        // Every text is given, including a cancel text that the default leaves null.
        send(DialogErrorState(R.string.error_title, R.string.error_message_1600, R.string.common_ok, R.string.common_cancel))
        val dialog = shown<AlertDialogFragment>().single()
        assertEquals(activity.getString(R.string.error_title), dialog.text(R.id.tv_alert_title).text)
        assertEquals(activity.getString(R.string.error_message_1600), dialog.text(R.id.tv_alert_message).text)
        assertEquals(activity.getString(R.string.common_cancel), dialog.text(R.id.btn_alert_cancel).text)
        assertEquals(80, dialog.gravity)
        // The error dialog is not tracked, so closing the tracked dialogs leaves it.
        activity.dismissDialogs()
        idle()
        assertEquals(listOf(dialog), shown<AlertDialogFragment>())
        dialog.text(R.id.btn_alert_cancel).performClick()
        idle()
        // Cancelling a plain error dialog keeps the activity running, unlike FatalError's ok
        // below.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun fatalErrorFinishesTheActivityOnOk() {
        started()
        send(FatalError())
        shown<AlertDialogFragment>().single().text(R.id.btn_alert_ok).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadingShowsOnlyOnceStartedAndClosesWithTheTrackedDialogs() {
        // The activity is only created, so the loading request below must not add a dialog to
        // pendingDialogs.
        controller.create()
        activity.showLoading("Loading", false)
        idle()
        assertTrue(activity.pendingDialogs.isEmpty())
        controller.start().resume()
        idle()
        // 24 | 256 = 280: an alert with default buttons that is tracked, so the loading call below
        // closes it.
        BaseActivity.showAlertDialog(activity, null, "", "Tracked", null, null, {}, null, 24 or 256)
        activity.showLoading("Loading", true)
        idle()
        // The earlier tracked alert is closed; only the loading dialog is left.
        val loading = shown<LoadingDialogFragment>().single()
        assertTrue(shown<AlertDialogFragment>().isEmpty())
        assertEquals("Loading", loading.title)
        assertTrue(loading.isCancelable)
        // The loading dialog is itself tracked, so dismissDialogs closes it and empties the list.
        assertEquals(listOf(loading), activity.pendingDialogs)
        activity.dismissDialogs()
        idle()
        assertTrue(shown<LoadingDialogFragment>().isEmpty())
        assertTrue(activity.pendingDialogs.isEmpty())
    }

    @Test
    fun apiErrorCodesMapToTheirEvents() = runBlocking {
        val viewModel = StateViewModel()
        // handleAction is launched as a child of runBlocking, which starts it only after first()
        // has suspended and is waiting, so the event read is the one just emitted.
        suspend fun eventFor(code: Int): Any? {
            launch { viewModel.handleAction(ApiError(code)) }
            return viewModel.eventFlow.first()
        }
        assertTrue(eventFor(1500) is ErrorEvent1500)
        assertTrue(eventFor(1600) is ErrorEvent1600)
        // Any code without an event of its own, such as 1400 or 401, gives DefaultErrorEvent.
        assertTrue(eventFor(1400) is DefaultErrorEvent)
        assertTrue(eventFor(401) is DefaultErrorEvent)
        // Each is an error dialog with its own message.
        assertEquals(R.string.error_message_1500, (eventFor(1500) as DialogErrorState).messageRes())
        viewModel.setLoading(true)
        assertEquals(LoadingState(true), viewModel.stateFlow.value)
        viewModel.clearError()
        assertEquals(IdleState, viewModel.stateFlow.value)
    }

    @Test
    fun fragmentViewModelLoadingAndClearedErrorReachTheHost() {
        started()
        val fragment = TestFragment()
        // commitNow adds the fragment at once, so its view and view model exist before the steps
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        fragment.viewModel.setLoading(true)
        idle()
        assertEquals(1, shown<LoadingDialogFragment>().size)
        fragment.viewModel.clearError()
        idle()
        assertTrue(shown<LoadingDialogFragment>().isEmpty())
        // An API error of the fragment's view model shows the host's error dialog.
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.viewModel.handleAction(ApiError(1500)) }
        idle()
        assertEquals(activity.getString(R.string.error_message_1500), shown<AlertDialogFragment>().single().text(R.id.tv_alert_message).text)
    }

    @Test
    fun ratingDialogShowsAndStoresItsTime() {
        started()
        val before = System.currentTimeMillis()
        activity.showRatingDialog()
        idle()
        assertEquals(1, shown<RatingDialogFragment>().size)
        // The time goes to the same private snap_edit preferences that TokenStore uses; mode 0 is
        // MODE_PRIVATE.
        assertTrue(activity.getSharedPreferences("snap_edit", 0).getLong("TIMESTAMP_RATING", 0) >= before)
    }
}
