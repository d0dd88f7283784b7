/*
 * Acts as a suspend function. Each call fetches the SubscriptionRepository from Koin, waits for
 * refresh to finish and then returns the current isPremium value.
 */
package ixvelio.app.magiccut.util

import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/** Asks the store whether the user is premium. */
class PremiumCheck(completion: Any?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        GlobalContext.get().get<SubscriptionRepository>().run { refresh(); isPremium.value }
}
