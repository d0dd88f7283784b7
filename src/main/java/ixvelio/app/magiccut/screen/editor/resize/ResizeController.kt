/*
 * Builds one ResizeAspectItemModel per template in items, keyed by template id, and marks the one
 * equal to selected. A click stores that template as selected and rebuilds so the mark moves.
 * Assigning items or selected from outside does not rebuild by itself.
 */
package ixvelio.app.magiccut.screen.editor.resize

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.magiccut.data.template.Template

/** The canvas sizes to pick from, as templates; a click selects one. */
class ResizeController : EpoxyController() {
    var items: List<Template> = emptyList()
    var selected: Template? = null

    override fun buildModels() {
        items.forEach { template ->
            ResizeAspectItemModel().apply {
                id(template.id)
                item = template
                assignedFields.set(0)
                gridCol = "3.5"
                assignedFields.set(1)
                // This compares with equals, so a template equal to selected, even as a different
                // object, is marked.
                itemSelected = template == selected
                clickListener = View.OnClickListener {
                    selected = template
                    requestModelBuild()
                }
            }.addTo(this)
        }
    }
}
