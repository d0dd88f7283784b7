/*
 * Turns a template concept into the shadow and outline models that layers use. Each function is a
 * single call to a layeritem extension, so callers need not import those extensions.
 */
package concepts

import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import layeritem.toLayerOutline
import layeritem.toLayerShadow

/** A concept's shadow and outline as the layers carry them. */
object ConceptStyles {
    fun shadowOf(concept: Concept): LayerShadow = concept.toLayerShadow()

    fun outlineOf(concept: Concept): LayerOutline = concept.toLayerOutline()
}
