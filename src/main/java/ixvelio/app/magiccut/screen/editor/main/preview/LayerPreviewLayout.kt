/*
 * Passes the canvas proportions to each EditorPreviewView that is a direct child. That view's
 * layer container keeps them as the size of composed pictures.
 */
package ixvelio.app.magiccut.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import ixvelio.app.magiccut.data.template.AspectRatio

/** The box of the canvas and its thumbnail; the activity gives it the canvas proportions. */
class LayerPreviewLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setAspectRatio(ratio: AspectRatio) =
        children.filterIsInstance<EditorPreviewView>().forEach { it.layerContainerView.aspectRatio = ratio }
}
