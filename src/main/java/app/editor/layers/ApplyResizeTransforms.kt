/*
 * Rescales every layer's transform after the canvas aspect ratio changes. Transforms are
 * snapshotted before applyAspectRatio runs, so they still describe the old canvas. A fitted size
 * is then derived from the old ratio inside the new size, and each snapshot is rescaled and pushed
 * to the matching LayerView in the preview.
 */
package app.editor.layers

import android.util.Size
import android.view.View
import kotlinx.coroutines.CoroutineScope
import layerview.LayerView
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity

class ApplyResizeTransforms(
    private val activity: LayerEditorActivity,
    private val result: ResizeActivity.ResizeResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val editorActivity = activity

        // 1. Snapshot all transforms
        val snapshots = editorActivity.getLayerItems()
            .map { layerItem -> layerItem to editorActivity.getLayerTransformInfo(layerItem.layerId) }

        // 2. Apply the new aspect ratio and compute the fitted size
        val resize = result
        editorActivity.applyAspectRatio(resize.d)
        val oldRatio = resize.c.ratio
        val newSize = resize.d
        // "FIT" places the old ratio inside the new size. Any type other than "FILL" or "FIT"
        // throws IllegalStateException through error().
        val finalSize = when (resize.e) {
            "FILL" -> com.facebook.internal.x_2.Q(oldRatio, newSize.width, newSize.height)
            "FIT" -> {
                val width = newSize.width
                val height = newSize.height
                // The new canvas is wider than the old ratio, so height binds. For example, a new
                // size of 1000x500 (ratio 2) with an old ratio of 1 gives 2 > 1, which yields
                // Size(500, 500).
                if (width.toFloat() / height > oldRatio) {
                    Size((height * oldRatio).toInt(), height)
                } else {
                    // Width binds here. For example, a new size of 500x1000 with an old ratio of 1
                    // gives 0.5 < 1, which yields Size(500, 500).
                    Size(width, (width / oldRatio).toInt())
                }
            }
            else -> error("Illegal Resize Type: ${resize.e}")
        }

        // 3. Apply scaled transforms
        snapshots.map { (item, snap) ->
            item to snap?.let { t ->
                val newCenterX = (t.centerX - 0.5f) * finalSize.width / newSize.width + 0.5f
                // As with X, the offset from the middle (0.5) is scaled by the final size over the
                // new size. For example, centerY 0.75 with a final height of 500 and a new height
                // of 1000 gives 0.25*0.5+0.5 = 0.625.
                val newCenterY = (t.centerY - 0.5f) * finalSize.height / newSize.height + 0.5f
                // The factor is measured against the width stored in the snapshot. The next line
                // stores the new canvas width, which becomes the divisor on the next resize.
                val scaleFactor = finalSize.width.toFloat() / t.aspectWidth
                val newAspectWidth = newSize.width
                t.copy(
                    scaleX = t.scaleX * scaleFactor,
                    scaleY = t.scaleY * scaleFactor,
                    centerX = newCenterX,
                    centerY = newCenterY,
                    aspectWidth = newAspectWidth,
                )
            }
        }.forEach { (item, info) ->
            if (info != null) {
                val previewView = editorActivity.getPreviewView()
                val layerId = item.layerId
                val layerContainerView = previewView.layerContainerView
                // Layers with a null snapshot, or whose view is missing or not a LayerView, are
                // left unchanged.
                val layerView = layerContainerView.findViewById<View>(layerId) as? LayerView
                layerView?.setTransform(info)
            }
        }
    }
}
