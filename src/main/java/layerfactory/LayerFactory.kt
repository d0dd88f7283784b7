/*
 * Builds editor layer items from template concepts, Uris, shapes and stock photos. Image layers
 * made from a Uri start half the canvas wide, so a 1080-wide canvas gives imageWidth 540. Those
 * made from a concept take their place, size, colour, lock and effects from it. templateUri turns
 * stored paths back into Uris, the inverse of toTemplatePath.
 */
package layerfactory

import android.net.Uri
import android.view.View
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import java.io.File
import layeritem.toFilterConfigs
import layeritem.toLayerOutline
import layeritem.toLayerShadow
import utils.orFalse

/** A template path as a Uri: a file path, or a Uri's text. */
fun templateUri(path: String): Uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)

/** The image layer of [concept] on a canvas of [ratio], or null when it has no image. */
fun createImageItem(concept: Concept, ratio: AspectRatio, id: Int): LayerItem? {
    val image = concept.image ?: return null
    // A concept with an image but no origin path gives no layer either.
    val path = image.originPath ?: return null
    val position = concept.position
    // The title is the file name without its extension, so "/x/cat.png" gives "cat". The stroke
    // colour is kept only for graphic concepts, and a missing lock flag counts as unlocked.
    return EditorMenuImageItem(
        layerId = id,
        uri = templateUri(path),
        title = File(path).nameWithoutExtension,
        transformInfo = LayerTransformInfo(position.rotation360, position.sclX, position.sclY, position.center.x, position.center.y, image.width.toInt(), ratio.width),
        strokeColor = concept.color.takeIf { concept.isGraphic },
        isLocked = concept.isLocked.orFalse(),
        shadow = concept.toLayerShadow(),
        outline = concept.toLayerOutline(),
        filterConfigs = concept.toFilterConfigs(),
    )
}

/** A new image layer showing [uri], half the canvas wide, in its middle. */
fun createImageItem(uri: Uri, ratio: AspectRatio, id: Int, title: String = ""): EditorMenuImageItem =
    EditorMenuImageItem(id, uri, title, LayerTransformInfo(imageWidth = ratio.width / 2, aspectWidth = ratio.width), isReleased = true)

/**
 * Parses the shape's path as a Uri and places it like any other new image layer.
 */
fun createImageItem(shape: ImageGraphicShape, ratio: AspectRatio, id: Int): EditorMenuImageItem =
    createImageItem(Uri.parse(shape.path.orEmpty()), ratio, id)

/** A stock photo's layer, or null when the photo has no address. */
fun createImageItem(photo: StockPhotoItem, ratio: AspectRatio, id: Int): EditorMenuImageItem? =
    photo.urls?.regular?.let { createImageItem(Uri.parse(it), ratio, id) }

/** The background layer of [template]. */
fun createBackgroundItem(template: Template): EditorMenuBackgroundItem =
    EditorMenuBackgroundItem(View.generateViewId(), template.background.color, template.background.image?.originPath?.let(::templateUri))
