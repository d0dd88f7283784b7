/*
 * Replaces the selected template's image with a bitmap loaded from a URI and writes the selection
 * through a compare-and-set retry loop; ApplyMaskBitmapTask only forwards to that extension.
 */
package app.template.ui

import android.graphics.Rect
import android.net.Uri
import images.BitmapLoader
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.CoroutineScope

suspend fun TemplateSharedViewModel.applyMaskBitmap(imageUri: Uri) {
    // If loading returns null, the selection is left unchanged.
    BitmapLoader.loadBitmap(sessionTracker.context, imageUri)?.let { bitmap ->
        do {
            // The selection is reread on each pass, so if it changes concurrently, compareAndSet
            // fails and the copy is rebuilt from the newer value.
            val selected = selectedTemplateState.value
            val updated = if (selected != null) {
                RemovingImageData(
                    selected.originUri,
                    selected.maskUri,
                    imageUri,
                    imageUri,
                    selected.label,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    Rect(0, 0, bitmap.width, bitmap.height)
                )
            } else {
                null
            }
        } while (!selectedTemplateState.compareAndSet(selected, updated))
    }
}

/** Applies the edited cutout at [imageUri] to the selection. */
class ApplyMaskBitmapTask(private val viewModel: TemplateSharedViewModel, private val imageUri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyMaskBitmap(imageUri)
}
