/*
 * No-argument actions and colour callbacks for the outline and shadow sub-menus. Each reads the
 * view's current value, falls back to a default when that value is not an Outline or Shadow,
 * copies it with one field changed and applies the copy to the view. The colour callbacks go
 * through BoundAction kinds 21 and 22.
 */
package app.ui.wiring

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/** Sets the outline's size ([property] 0) or opacity (1) to [value]. */
class OutlineValueAction(private val view: EditorSubMenuOutlineView, private val value: Float, private val property: Int) : () -> Unit {
    override fun invoke() {
        val outline = view.outline as? LayerOutline.Outline ?: LayerOutline.Outline()
        // Any property other than 0 sets opacity; for example, property 5 with value 0.4 sets
        // opacity to 0.4.
        view.applyOutline(if (property == 0) outline.copy(size = value) else outline.copy(opacity = value))
    }
}

/** Sets the shadow's opacity (0), blur (1), horizontal (2) or vertical offset (3) to [value]. */
class ShadowValueAction(private val view: EditorSubMenuShadowView, private val value: Float, private val property: Int) : () -> Unit {
    override fun invoke() {
        val shadow = view.shadow as? LayerShadow.Shadow ?: LayerShadow.Shadow()
        // Any property other than 0, 1 or 2 falls through to offsetY.
        view.applyShadow(
            when (property) {
                0 -> shadow.copy(opacity = value)
                1 -> shadow.copy(blur = value)
                2 -> shadow.copy(offsetX = value)
                else -> shadow.copy(offsetY = value)
            },
        )
    }
}

/** The colour picked for the outline. */
class OutlineColorCallback(private val view: EditorSubMenuOutlineView, val kind: Int) : (String) -> Unit {
    /**
     * When e_2.D returns true for outlineState, the view's handleBlocked runs instead and the
     * colour is not applied.
     */
    override fun invoke(color: String) = if (com.bumptech.glide.e_2.D(view.outlineState)) view.handleBlocked() else actions.BoundAction(21, view, color).invoke()
}

/** The colour picked for the shadow. */
class ShadowColorCallback(private val view: EditorSubMenuShadowView, val kind: Int) : (String) -> Unit {
    /**
     * Hands the colour action to the view's runIfAllowed instead of running it directly.
     */
    override fun invoke(color: String) = view.runIfAllowed(actions.BoundAction(22, view, color))
}
