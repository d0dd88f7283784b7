/*
 * Has no layout resource: buildView makes a padded TextView, and bind restyles it from label and
 * selected on every bind.
 */
package ixvelio.app.magiccut.customview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel

/** An Epoxy row showing [label] (built in code), highlighted when [selected]; [click] runs on a tap. */
class LabelModel(val label: String, val selected: Boolean = false, private val click: View.OnClickListener? = null) : EpoxyModel<TextView>() {
    /**
     * Zero means no layout id, which is why buildView is overridden.
     */
    override fun getDefaultLayout() = 0

    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply { setPadding(32, 16, 32, 16) }

    override fun bind(view: TextView) {
        view.text = label
        view.isSelected = selected
        view.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
        view.setBackgroundColor(if (selected) Color.rgb(94, 23, 235) else Color.rgb(238, 238, 238))
        view.setOnClickListener(click)
    }

    /**
     * click is left out of equality, so Epoxy won't rebind a model that differs only in its
     * listener.
     */
    override fun equals(other: Any?) = other is LabelModel && super.equals(other) && label == other.label && selected == other.selected

    /**
     * Built from the same fields as equals, so equal models hash alike.
     */
    override fun hashCode() = (super.hashCode() * 31 + label.hashCode()) * 31 + selected.hashCode()
}
