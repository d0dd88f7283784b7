/*
 * Saves and restores thread state for the ThreadContextElements of a coroutine context.
 * updateThreadState picks a form from the fold result: zero gives the noThreadElements marker,
 * another Int gives a ThreadElementsState filled by a fold, and anything else is treated as one
 * element whose updateThreadContext result is returned. restoreThreadContext takes that returned
 * value and undoes it.
 */
package coroutine.context

import android.support.v4.media.session.a_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import markers.NamedMarker
import runtime.ContextFoldLambda

@JvmField
val noThreadElements = NamedMarker("NO_THREAD_ELEMENTS", 3)

@JvmField
val initialState = ContextFoldLambda.countElements

@JvmField
val updateState = ContextFoldLambda.findElement

@JvmField
val restoreState = ContextFoldLambda.updateElements

fun restoreThreadContext(context: CoroutineContext, value: Any?) {
    if (value === noThreadElements) return

    if (value !is ThreadElementsState) {
        val state = context.fold(null as Any?, updateState)
        a_2.x(state)
        @Suppress("UNCHECKED_CAST")
        (state as ThreadContextElement<Any?>).restoreThreadContext(context, value)
    } else {
        val elements = value.elements
        // Elements are restored from last to first, so with elements A then B, B is restored
        // before A.
        var index = elements.size - 1
        while (index >= 0) {
            val element = elements[index]
            element.restoreThreadContext(context, value.values[index--])
        }
    }
}

fun currentThreadState(context: CoroutineContext): Any {
    return context.fold(0, initialState)!!
}

fun updateThreadState(context: CoroutineContext, value: Any?): Any? {
    val state = value ?: currentThreadState(context)
    return when {
        state === 0 -> noThreadElements

        state is Int -> context.fold(ThreadElementsState(context, state), restoreState)

        else -> {
            a_2.x(state)
            @Suppress("UNCHECKED_CAST")
            (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
