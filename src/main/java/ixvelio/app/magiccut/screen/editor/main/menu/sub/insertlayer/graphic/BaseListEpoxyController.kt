/*
 * Lists items through Epoxy. Assigning items or selected requests a model rebuild, and buildModels
 * asks model() for one row per item. Subclasses override label() to change only the text, or
 * model() to replace the whole row, as the thumbnail controllers do.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.customview.LabelModel
import ixvelio.app.magiccut.customview.ThumbnailModel
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory
import ixvelio.app.magiccut.data.editor.ImageGraphicShape

/** An Epoxy list of [items], one labelled row each, [selected] highlighted; a click goes to [onItemClick]. */
open class BaseListEpoxyController<T> : EpoxyController() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    var selected: T? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var onItemClick: ((T) -> Unit)? = null

    open fun label(item: T) = item.toString()

    /**
     * Selection is decided by equals, so an equal but distinct instance also shows as selected.
     */
    open fun model(item: T, click: View.OnClickListener): EpoxyModel<*> = LabelModel(label(item), item == selected, click)

    /**
     * Models are keyed by list position, so Epoxy diffs a changed list by index rather than by
     * item. The click lambda reads onItemClick at tap time, so a listener set after the build
     * still receives clicks.
     */
    override fun buildModels() = items.forEachIndexed { index, item ->
        model(item, View.OnClickListener { onItemClick?.invoke(item) }).id(index).addTo(this)
    }
}

/** The insert sheet's graphic categories. */
class GraphicCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun label(item: ImageGraphicCategory) = item.title
}

/** The graphics of a category, as pictures. */
class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun model(item: ImageGraphicShape, click: View.OnClickListener): EpoxyModel<*> = ThumbnailModel(item.path, click)
}
