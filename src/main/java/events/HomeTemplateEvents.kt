/*
 * Supplies TEMPLATE_LIST as the screen name for the template picker's tracker.
 */
package events

/** The cutout template picker's analytics events. */
object HomeTemplateEvents : analytics.EventTracker {
    override val screenName = "TEMPLATE_LIST"
}
