/*
 * Java callers get a static isBlocked; a null shadow counts as blocked, just like
 * LayerShadow.None.
 */
package gate

import ext.isNone
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

object FeatureGate {
    /** Whether shadow changes wait for a shadow to be turned on: the layer has none. */
    @JvmStatic
    fun isBlocked(shadow: LayerShadow?): Boolean = shadow?.isNone() ?: true
}
