/*
 * Lets Java code run suspend work only while a fragment's view is started.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object FragmentExtensions {
    /** Runs block on the fragment's view lifecycle, each time the view is started, until it stops. */
    @JvmStatic
    fun launchOnViewLifecycle(fragment: Fragment, block: suspend (CoroutineScope) -> Unit): Job {
        // Uses the view's owner, so the work stops with the view; with no view,
        // getViewLifecycleOwner throws.
        val owner = fragment.viewLifecycleOwner
        return owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) } }
    }
}
