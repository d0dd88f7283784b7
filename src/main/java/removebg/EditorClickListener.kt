/*
 * Maps each editor button, by variant, to the fragment, the editor view or a view model.
 */
package removebg

import android.view.View
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The cutout editor's buttons: 0 back, 1 save, 2 refresh, 3 crop, 4 undo, 5 redo. */
class EditorClickListener(private val fragment: RemoveBackgroundMainEditorFragment, private val variant: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without a bound editor view, every button, back included, does nothing.
        val editorView = fragment.binding?.vSnapPad ?: return
        when (variant) {
            0 -> fragment.handleBack()
            // Save goes through retry with EditorCallback 0, which saves the Bitmap it is handed.
            1 -> editorView.retry(EditorCallback(fragment, 0))
            2 -> fragment.cutoutViewModel.retry()
            3 -> fragment.editorViewModel.crop()
            // The strokes on the current cutout go back first, then the cutouts before it.
            4 -> if (editorView.canUndo()) editorView.undo() else fragment.editorViewModel.undo()
            else -> if (editorView.binding.brushView.redoStack.isNotEmpty()) editorView.redo() else fragment.editorViewModel.redo()
        }
    }
}
