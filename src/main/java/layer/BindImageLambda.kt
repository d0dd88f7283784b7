/*
 * Runs as a coroutine body that decodes a layer image on the IO dispatcher and tints it when the
 * item's stroke colour passes Extensions.isColor. Only after that does it touch the view, back on
 * the caller's dispatcher.
 */
package layer

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layers.LayerBitmaps
import util.Extensions

/** Loads [item]'s image off the main thread (tinted in its stroke colour, as the previews tint graphics) and shows it in [view], unless the view moved on to another image or colour. */
class BindImageLambda(
    private val view: EditorMenuImageView,
    private val item: EditorMenuImageItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) {
            LayerBitmapUtils.loadBitmap(view.context, item.uri)?.let { loaded -> item.strokeColor?.takeIf(Extensions::isColor)?.let { LayerBitmaps.tint(loaded, it) } ?: loaded }
        }
        // The view may have been rebound while the image loaded. If its current item's uri or
        // stroke colour differs, the bitmap is dropped so an older load can't overwrite a newer
        // one.
        if ((view.getMenuItem() as? EditorMenuImageItem)?.let { it.uri to it.strokeColor } != item.uri to item.strokeColor) return
        view.replaceable = !item.isReleased
        view.setWrapperBitmap(bitmap)
        view.isSelected = view.isSelected
    }
}
