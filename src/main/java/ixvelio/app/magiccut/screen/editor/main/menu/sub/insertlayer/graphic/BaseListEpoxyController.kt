package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.magiccut.customview.LabelModel
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory
import ixvelio.app.magiccut.data.editor.ImageGraphicShape

/** An Epoxy list of [items], one labelled row each. */
open class BaseListEpoxyController<T> : EpoxyController() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    open fun label(item: T) = item.toString()

    override fun buildModels() = items.forEachIndexed { index, item -> LabelModel(label(item)).id(index).addTo(this) }
}

/** The insert sheet's graphic categories. */
class GraphicCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun label(item: ImageGraphicCategory) = item.title
}

/** The graphics of a category. */
class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>()
