/*
 * Turns an untyped flow into Booleans and lets non-suspend callers start that collection with a
 * continuation.
 */
package f3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** A flow of whether [source]'s values are true (the app's premium state mapped for its screens). */
open class PremiumStateFlow(private val source: Flow<*>) : Flow<Boolean> {
    /**
     * Only a value equal to true maps to true; null or any other value, such as the string "true",
     * maps to false.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.map { it == true }.collect(collector)

    /** collect under its R8 name, resumed through [continuation]; a null collector drops the values. */
    @Suppress("UNCHECKED_CAST")
    fun b(collector: FlowCollector<Boolean>?, continuation: Continuation<Any?>): Any? =
        suspend { collect(collector ?: FlowCollector {}) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
