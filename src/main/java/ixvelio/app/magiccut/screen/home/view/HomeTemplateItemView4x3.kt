/*
 * Tile variant that pins the preview to a 1080:1440 width-to-height ratio instead of the
 * template's own previewRatio.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

class HomeTemplateItemView4x3(context: Context) : HomeTemplateItemView(context, null) {
    override fun applyPreviewRatio() {
        (binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = "1080:1440"
            binding.previewWithThumbnail.layoutParams = this
        }
    }
}
