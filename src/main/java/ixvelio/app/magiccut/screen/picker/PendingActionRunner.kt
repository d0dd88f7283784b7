/*
 * Defers actions until the owner is resumed, holding them in FIFO order. enqueue drains the queue
 * at once when the owner is already resumed; otherwise the ON_RESUME observer added at
 * construction drains it.
 */
package ixvelio.app.magiccut.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs queued actions once [owner] is resumed: at once when it already is, else in order when it resumes. */
class PendingActionRunner(private val owner: LifecycleOwner) {
    private val queue = ArrayDeque<() -> Any?>()

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) runQueued() })
    }

    fun enqueue(action: () -> Any?) {
        queue.addLast(action)
        // Drains the whole queue, oldest first, so actions queued while paused run before this
        // one.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) runQueued()
    }

    private fun runQueued() {
        // Loops until the queue is empty, so actions that a running action enqueues also run in
        // this pass.
        while (queue.isNotEmpty()) queue.removeFirst().invoke()
    }
}
