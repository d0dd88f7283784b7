/*
 * Supplies the HOMEPAGE screen name to hk.ScreenTracker through one shared instance.
 */
package v7

/** The home screen's analytics events. */
class AnalyticsTracker : hk.ScreenTracker {
    override val screenName = "HOMEPAGE"

    companion object {
        @JvmField
        val instance = AnalyticsTracker()
    }
}
