/*
 * Gives the shared list controller String items, replaced all at once through setColors.
 */
package ixvelio.app.magiccut.customview

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/** A list of colours (hex strings). */
class ColorEpoxyController : BaseListEpoxyController<String>() {
    fun setColors(colors: List<String>) {
        items = colors
    }
}
