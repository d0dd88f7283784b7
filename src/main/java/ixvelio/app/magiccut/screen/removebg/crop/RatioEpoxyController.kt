/*
 * Turns the ratio list into one text chip per ratio, keyed by its name. Changing ratios or
 * selected rebuilds, and a chip's click hands its ratio to onRatioClick.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.R

/** The crop screen's ratio choices, the selected one marked; a click hands the ratio on. */
class RatioEpoxyController : EpoxyController() {
    var ratios: List<Ratio> = emptyList()
        set(value) { field = value; requestModelBuild() }
    var selected: Ratio? = null
        set(value) { field = value; requestModelBuild() }
    /**
     * Assigning this does not rebuild, and models capture the value current when they are built,
     * so it must be set before the first build.
     */
    var onRatioClick: ((Ratio) -> Unit)? = null

    override fun buildModels() {
        // Models are keyed by name, so names must be unique within ratios.
        for (ratio in ratios) RatioModel(ratio, ratio == selected, onRatioClick).id(ratio.name).addTo(this)
    }

    /**
     * As a data class its equals covers ratio, isSelected and onClick, so a selection change
     * rebinds only the chips whose mark changed.
     */
    private data class RatioModel(val ratio: Ratio, val isSelected: Boolean, val onClick: ((Ratio) -> Unit)?) : EpoxyModel<TextView>() {
        override fun getDefaultLayout() = R.layout.item_ratio

        override fun bind(view: TextView) {
            view.text = ratio.name
            view.isSelected = isSelected
            view.setOnClickListener { onClick?.invoke(ratio) }
        }
    }
}
