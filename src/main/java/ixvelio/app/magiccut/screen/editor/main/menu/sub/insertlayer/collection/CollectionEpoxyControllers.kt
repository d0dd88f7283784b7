/*
 * List controllers for the background collections. Categories show their title as a label row, and
 * a collection's backgrounds show each picture as a thumbnail from its path. Items, rebuilds and
 * clicks come from BaseListEpoxyController; the thumbnail rows carry no selection flag, so
 * selected changes nothing in them.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.customview.ThumbnailModel
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/** The background sheet's collection categories. */
class CollectionCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun label(item: ImageGraphicCategory) = item.title
}

/** The backgrounds of a collection, as pictures. */
class CollectionEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun model(item: ImageGraphicShape, click: View.OnClickListener): EpoxyModel<*> = ThumbnailModel(item.path, click)
}
