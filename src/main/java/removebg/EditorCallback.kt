/*
 * Runs one editor callback per variant: 0 saves a Bitmap through the editor view model, while 1
 * and 2 set thumbnail selection and backdrop.
 */
package removebg

import android.graphics.Bitmap
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * The cutout editor's callbacks: 0 saves the cutout it is given (EditorError when that fails);
 * 1 and 2, the clicks on the original and cutout thumbnails, show the original behind the cutout
 * or the cutout alone.
 */
class EditorCallback(private val fragment: RemoveBackgroundMainEditorFragment, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // No binding means no effect at all, even for a save.
        val binding = fragment.binding ?: return
        when (variant) {
            0 -> try {
                fragment.editorViewModel.save(value as Bitmap)
            } catch (e: java.io.IOException) {
                fragment.applyCutoutState(EditorError())
            }
            else -> {
                // For variant 2: original unselected, cutout selected, backdrop hidden.
                binding.originalImage.isSelected = variant == 1
                binding.cutoutImage.isSelected = variant == 2
                binding.vSnapPad.showBackdrop(variant == 1)
            }
        }
    }
}
