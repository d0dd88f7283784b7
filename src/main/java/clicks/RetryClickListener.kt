/*
 * On click, passes the stored ErrorState back to the cutout editor's handleEvent; neither the
 * clicked view nor the variant affects what happens.
 */
package clicks

import android.view.View
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import states.ErrorState

/** The cutout editor's retry button (7): retries what failed with state. */
class RetryClickListener(private val variant: Int, private val fragment: RemoveBackgroundMainEditorFragment, private val state: ErrorState) : View.OnClickListener {
    override fun onClick(view: View) = fragment.handleEvent(state)
}
