/*
 * Forwards each call to the matching createImageItem overload, passing ratio and id through; e
 * takes a shape and f takes a stock photo.
 */
package uh

import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.data.template.AspectRatio
import layerfactory.createImageItem

/** The layer factory's overloads under the R8 names that callers use. */
object LayerItemFactory {
    fun e(shape: ImageGraphicShape, ratio: AspectRatio, id: Int) = createImageItem(shape, ratio, id)

    fun f(photo: StockPhotoItem, ratio: AspectRatio, id: Int) = createImageItem(photo, ratio, id)
}
