/*
 * Applies a picked colour string to an outline or shadow sub-menu as a no-argument action; kinds
 * other than 21 and 22 do nothing when invoked.
 */
package actions

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/** An action bound to a target and a value; [kind] 21 sets an outline's colour, 22 a shadow's. */
class BoundAction(val kind: Int, private val target: Any, private val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> (target as EditorSubMenuOutlineView).let {
                // An absent or non-Outline value starts from a default Outline, and only the
                // colour changes while the other fields are kept.
                it.applyOutline((it.outline as? LayerOutline.Outline ?: LayerOutline.Outline()).copy(color = value as String))
            }
            22 -> (target as EditorSubMenuShadowView).let {
                it.applyShadow((it.shadow as? LayerShadow.Shadow ?: LayerShadow.Shadow()).copy(color = value as String))
            }
        }
    }
}
