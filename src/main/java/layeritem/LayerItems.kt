/*
 * Converts between editor layer items and template data. copyWith replaces chosen properties on
 * any of the three item kinds. The Concept helpers turn absent effects into None or an empty list.
 * toConcept and toBackground write layers back in template form, and toTemplatePath stores file
 * Uris as bare paths.
 */
package layeritem

import android.net.Uri
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.ConceptImage
import ixvelio.app.magiccut.data.template.ConceptText
import ixvelio.app.magiccut.data.template.Point
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import ixvelio.app.magiccut.screen.editor.main.model.FilterConfig
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/** A copy with each given property replaced; null keeps it. */
fun LayerItem.copyWith(
    isLock: Boolean? = null,
    isShow: Boolean? = null,
    shadow: LayerShadow? = null,
    outline: LayerOutline? = null,
    transformInfo: LayerTransformInfo? = null,
    filterConfigs: List<FilterConfig>? = null,
): LayerItem {
    // Each null argument falls back to the item's own value, so copyWith() with no arguments gives
    // an equal copy.
    val lock = isLock ?: isLocked
    val show = isShow ?: this.isShow
    val info = transformInfo ?: this.transformInfo
    val s = shadow ?: this.shadow
    val o = outline ?: this.outline
    val f = filterConfigs ?: this.filterConfigs
    // The when covers all three item kinds, and each kind calls its own data-class copy.
    return when (this) {
        is EditorMenuImageItem -> copy(isLocked = lock, isShow = show, transformInfo = info, shadow = s, outline = o, filterConfigs = f)
        is EditorMenuTextItem -> copy(isLocked = lock, isShow = show, transformInfo = info, shadow = s, outline = o, filterConfigs = f)
        is EditorMenuBackgroundItem -> copy(isLocked = lock, isShow = show, transformInfo = info, shadow = s, outline = o, filterConfigs = f)
    }
}

/**
 * None stands in for a concept without a shadow, and toConcept maps None back to null.
 */
fun Concept.toLayerShadow(): LayerShadow = shadow ?: LayerShadow.None

fun Concept.toLayerOutline(): LayerOutline = outline ?: LayerOutline.None

fun Concept.toFilterConfigs(): List<FilterConfig> = filters.orEmpty()

/** A path as the template keeps it: a file's path, or the Uri's text. */
fun Uri.toTemplatePath(): String = if (scheme == "file") path.orEmpty() else toString()

/** The concept that gives back this layer on a canvas [width] wide (null for the background). */
fun LayerItem.toConcept(width: Int): Concept? {
    val t = transformInfo
    // Rescales the layer's width from its own canvas to the target: imageWidth 540 on aspectWidth
    // 1080 gives 1080 for width 2160.
    val itemWidth = t.imageWidth.toFloat() * width / t.aspectWidth
    val position = Position(t.rotation, t.scaleX, t.scaleY, Point(t.centerX, t.centerY))
    // Only real effects are stored, so None becomes null in the concept.
    val shadow = shadow as? LayerShadow.Shadow
    val outline = outline as? LayerOutline.Outline
    // Text colour is written as eight hex digits with alpha first, so 0xFF112233 becomes
    // "#FF112233".
    return when (this) {
        is EditorMenuImageItem ->
            Concept(image = ConceptImage(uri.toTemplatePath(), width = itemWidth), position = position, isLocked = isLocked, shadow = shadow, outline = outline, filters = filterConfigs)
        is EditorMenuTextItem ->
            Concept(text = ConceptText(itemWidth, textItem.text, String.format("#%08X", textItem.textColor)), position = position, isLocked = isLocked, shadow = shadow, outline = outline, filters = filterConfigs)
        is EditorMenuBackgroundItem -> null
    }
}

/**
 * A background without an image stores only its colour.
 */
fun EditorMenuBackgroundItem.toBackground(): Background =
    Background(image = uri?.let { ConceptImage(it.toTemplatePath()) }, color = color)
