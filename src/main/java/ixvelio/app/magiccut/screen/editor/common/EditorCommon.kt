/*
 * Editor-side layer models, plus the mapping of a template's ConceptText into a TextItem.
 */
package ixvelio.app.magiccut.screen.editor.common

import android.graphics.Color
import android.os.Parcelable
import ixvelio.app.magiccut.data.template.ConceptText
import kotlinx.parcelize.Parcelize

/**
 * Where a layer sits: [rotation] in degrees, [scaleX]/[scaleY], its centre as a fraction of the
 * canvas ([centerX], [centerY]), and its unscaled width [imageWidth] on a canvas [aspectWidth] wide
 * (the defaults fill the canvas).
 */
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = 1,
    val aspectWidth: Int = 1,
)

/** A text layer's content. */
@Parcelize
data class TextItem(val text: String = "", val textColor: Int = Color.BLACK) : Parcelable

/**
 * A null text becomes an empty string. The colour goes through Color.parseColor, and a null or
 * unparseable colour (parseColor throws) gives black. For example, "#FF0000" becomes red and
 * "red?" becomes black.
 */
fun ConceptText.toTextItem(): TextItem =
    TextItem(text.orEmpty(), color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK)

object TextItemMapper {
    // Delegates to toTextItem, so both give the same result.
    fun map(text: ConceptText): TextItem = text.toTextItem()
}
