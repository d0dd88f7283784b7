/*
 * Each method only builds a TrackEvent whose name is screenName plus a fixed suffix, so for
 * HOMEPAGE viewed gives HOMEPAGE_VIEW; implementers supply just the name.
 */
package tracking

/** A screen's analytics events; [screenName] starts their names. */
interface ScreenTracker {
    val screenName: String

    fun proIconClicked() = TrackEvent("${screenName}_CLICK_PRO_ICON")

    fun settingsClicked() = TrackEvent("${screenName}_CLICK_SETTINGS")

    fun categoryClicked(id: String) = TrackEvent("${screenName}_CLICK_CATEGORY")

    fun categoryOpened(id: String) = TrackEvent("${screenName}_CLICK_SEE_ALL")

    fun templateClicked(id: String) = TrackEvent("${screenName}_CLICK_TEMPLATE")

    fun backClicked() = TrackEvent("${screenName}_CLICK_BACK")

    fun viewed() = TrackEvent("${screenName}_VIEW")
}
