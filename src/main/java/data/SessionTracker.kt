package data

import android.content.Context

/** The template screens' session: the app's context, and the time the session was last refreshed. */
class SessionTracker(@JvmField val context: Context) {
    var refreshedAt = 0L
        private set

    fun refresh() {
        refreshedAt = System.currentTimeMillis()
    }
}
