/*
 * Static setup that a home-style screen runs: it binds the feed to its controller, wires the click
 * and paging callbacks, refreshes the subscription on resume and builds the screen's view event.
 */
package ui

import android.view.View
import app.home.listeners.HomeClickListener
import app.home.listeners.HomeTemplateView
import app.home.listeners.TemplateCallback
import app.template.ui.TemplateListFragment
import tracking.ScreenTracker

/** The home screens' setup, shared by the home activity and the cutout template picker. */
object FragmentUi {
    /** The feed shows the controller's models. */
    @JvmStatic
    fun setupLayout(host: HomeTemplateView) = host.recyclerView.setController(host.controller)

    /** Template, category and "see all" clicks, the next page at the last row, the pro icon and the settings button. */
    @JvmStatic
    fun setupListeners(host: HomeTemplateView) {
        // The three feed callbacks differ only in the variant given to TemplateCallback (0, 1, 2),
        // and each click builds a new one.
        host.controller.callback = { TemplateCallback(host, 0).invoke(it) }
        host.controller.moreCallback = { TemplateCallback(host, 1).invoke(it) }
        host.controller.seeAllCallback = { TemplateCallback(host, 2).invoke(it) }
        host.controller.loadMoreCallback = { host.refresh() }
        host.proBadgeView.setOnClickListener(HomeClickListener(host, 0))
        host.menuButton.setOnClickListener(HomeClickListener(host, 1))
    }

    /** On resume the store is asked for the user's purchases again (the premium screen may have changed them). */
    @JvmStatic
    fun applyResumeState(fragment: TemplateListFragment) = fragment.getViewModel().refreshSubscription()

    /**
     * Only builds the event; the caller still has to log it.
     */
    @JvmStatic
    fun viewEvent(tracker: ScreenTracker) = tracker.viewed()
}
