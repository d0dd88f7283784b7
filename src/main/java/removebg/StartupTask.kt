/*
 * Passes the launching intent's "data" extra to the cutout view model's start, run as a suspend
 * block.
 */
package removebg

import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts the shared cutout from the image and mask that the screen was opened with ("data"). */
class StartupTask(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // getParcelableExtra gives null when the intent has no "data" extra, and that null is
        // passed to start as is.
        fragment.cutoutViewModel.start(fragment.requireActivity().intent.getParcelableExtra<RemovingImageData>("data"))
    }
}
