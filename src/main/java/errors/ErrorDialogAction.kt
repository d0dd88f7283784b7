/*
 * When invoked, closes the whole activity that holds the cutout editor, not just the fragment.
 */
package errors

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import states.ErrorState

/** The cancel button of the cutout editor's error dialog (11): leaves the editor. */
class ErrorDialogAction(private val variant: Int, private val fragment: RemoveBackgroundMainEditorFragment, private val state: ErrorState) : (ErrorState) -> Unit {
    override fun invoke(error: ErrorState) {
        // Once the fragment is detached, activity is null and the call does nothing.
        fragment.activity?.finish()
    }
}
