/*
 * Tile variant that pins the preview to a square 1:1 ratio instead of the template's own
 * previewRatio.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

class HomeTemplateItemViewSquare(context: Context) : HomeTemplateItemView(context, null) {
    override fun applyPreviewRatio() {
        (binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "1:1"
            binding.previewWithThumbnail.layoutParams = this
        }
    }
}
