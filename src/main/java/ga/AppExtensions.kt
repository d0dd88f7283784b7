/*
 * Gathers helpers as JvmStatic members so that Java calls them as static methods. Most just
 * forward to a navigator, utils or g_2, while Session turns a tracker's screen name into one event
 * per start call.
 */
package ga

import android.app.Activity
import android.graphics.Color
import app.template.ui.TemplateNavigator
import ixvelio.app.magiccut.data.template.Template
import tracking.ScreenTracker
import tracking.TrackEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The app's extensions as its Java files call them. */
object AppExtensions {
    /** The home screen's window: a white status bar. */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        // Uses a fixed colour rather than a resource, so the bar is the same in every theme.
        activity.window.statusBarColor = Color.WHITE
    }

    /** Opens [template] in the layer editor. */
    @JvmStatic
    fun openTemplate(navigator: TemplateNavigator, template: Template) = navigator.openTemplateEditor(template)

    /** Ads are not rebuilt (IronSource is a stand-in): nothing to prepare. */
    @JvmStatic
    fun prepare(activity: Activity) = Unit

    /** The analytics session of a screen; start() logs its start. */
    @JvmStatic
    fun sessionOf(tracker: ScreenTracker) = Session(tracker)

    /**
     * Keeps only the tracker, so start can be called repeatedly and makes a new event each time.
     */
    class Session(private val tracker: ScreenTracker) {
        // The event name is the screen name plus _SESSION_START, e.g. HOME gives
        // HOME_SESSION_START.
        fun start() = TrackEvent("${tracker.screenName}_SESSION_START").log()
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int = utils.dpToPx(dp)

    /** scope.launch(context, start, block); bits 1 and 2 of [mask] take the default context and start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        g_2.c0(scope, context, start, block, mask)
}
