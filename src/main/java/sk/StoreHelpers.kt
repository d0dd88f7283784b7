/*
 * Wraps the premium flow of the SubscriptionRepository that Koin holds, and opens the store page.
 */
package sk

import android.app.Activity
import android.content.Context
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import navigation.StoreLauncher
import org.koin.core.context.GlobalContext

/** The app's store helpers (R8 merged them): the user's premium state, and the app's store page. */
class StoreHelpers private constructor(private val repository: SubscriptionRepository) {
    /** Whether the user is premium, as a flow. */
    fun b(): Flow<Boolean> = object : Flow<Boolean> by repository.isPremium {}

    companion object {
        /**
         * Makes a new helper on each call, taking the repository from the global Koin context,
         * which must already be started.
         */
        @JvmStatic
        fun a(context: Context) = StoreHelpers(GlobalContext.get().get())

        @JvmStatic
        fun c(activity: Activity) = StoreLauncher.openStore(activity)
    }
}
