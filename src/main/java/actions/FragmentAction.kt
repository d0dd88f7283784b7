/*
 * Finishes the cutout editor's hosting activity whatever the variant; a fragment with no activity
 * makes it a no-op.
 */
package actions

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** A dialog button of the cutout editor: 19 leaves the editor, dropping its edits. */
class FragmentAction(private val fragment: RemoveBackgroundMainEditorFragment, private val variant: Int) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
