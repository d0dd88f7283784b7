/*
 * Builds editor analytics events by name; nothing is logged until log or a is called on one.
 */
package tracking

/** The layer editor's analytics events. */
object EditorTracker

class TrackEvent(val name: String) {
    fun log() = mb.a_2.a().a.b(null, name, null, false)

    /** log under its R8 name. */
    fun a() = log()
}

fun EditorTracker.openedEvent() = TrackEvent("EDITOR_OPENED")

fun EditorTracker.backPressedEvent() = TrackEvent("EDITOR_CLICK_BACK")
