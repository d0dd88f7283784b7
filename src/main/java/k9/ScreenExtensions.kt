/*
 * Static entry points for the home screen. setUp lays out the host's feed before wiring its
 * listeners. observe hands a flow and its block to Extensions.collectState, tied to a lifecycle
 * owner.
 */
package k9

import androidx.lifecycle.LifecycleOwner
import app.home.listeners.HomeTemplateView
import ext.Extensions
import kotlinx.coroutines.flow.Flow
import ui.FragmentUi

/** The home screen's setup. */
object ScreenExtensions {
    /** Shows the feed and wires its clicks. */
    @JvmStatic
    fun setUp(host: HomeTemplateView) {
        FragmentUi.setupLayout(host)
        FragmentUi.setupListeners(host)
    }

    /** Collects [flow] into [block] while [owner] is at least STARTED. */
    @JvmStatic
    fun observe(flow: Flow<*>, owner: LifecycleOwner, block: (Any?) -> Any?) = Extensions.collectState(flow, owner, block)
}
