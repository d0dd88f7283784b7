/*
 * Answers whether a layer shadow is off by delegating to the isNone extension.
 */
package effects

import ext.isNone
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

object ShadowEffects {
    /** Whether the layer has no shadow. */
    fun isEmpty(shadow: LayerShadow): Boolean = shadow.isNone()
}
