/*
 * After the brush view changes, copies its undo and redo stacks into the editor view model,
 * redraws the cutout preview and refreshes the buttons. A fragment without a binding does nothing,
 * and the variant is never consulted.
 */
package brush

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * After each stroke, undo, redo or history change of the editor view (14): keeps its stroke stacks
 * in the view model, refreshes the cutout thumbnail and the undo and redo buttons.
 */
class BrushChangeHandler(private val fragment: RemoveBackgroundMainEditorFragment, private val variant: Int) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding ?: return
        val brushView = binding.vSnapPad.binding.brushView
        fragment.editorViewModel.savedUndoStack = brushView.undoStack
        fragment.editorViewModel.savedRedoStack = brushView.redoStack
        binding.cutoutImage.setImageBitmap(binding.vSnapPad.cutout())
        fragment.updateButtons()
    }
}
