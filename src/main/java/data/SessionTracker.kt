package data

import android.content.Context

/** The template screens' session: the app's context. */
class SessionTracker(@JvmField val context: Context) {
    /** The session holds only the context: nothing to refresh. */
    fun refresh() = Unit
}
