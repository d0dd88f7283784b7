/*
 * Ties flow collection to a lifecycle. One coroutine runs on the owner's lifecycleScope, and its
 * repeatOnLifecycle block starts collecting again each time the owner reaches the state.
 */
package ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.common.CollectSuspendLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Collects the flow on the owner's lifecycle scope while the owner is at least [state], handing
 * each value to [block]; collection stops below [state] and starts again when it is reached.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, state: Lifecycle.State = Lifecycle.State.STARTED, block: (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            // block runs through onEach, and the empty collect() only pulls values, so nothing
            // else is done with them.
            onEach(CollectSuspendLambda(block, null) as suspend (T) -> Unit).collect()
        }
    }
