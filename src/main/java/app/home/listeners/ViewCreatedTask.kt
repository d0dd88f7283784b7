/*
 * A suspend block over a coroutine scope that returns at once, never suspending and doing no work.
 */
package app.home.listeners

import kotlinx.coroutines.CoroutineScope

/** Started on the cutout template picker's view scope once its view is created; its data comes through its observers, so it has nothing more to do. */
class ViewCreatedTask(completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
