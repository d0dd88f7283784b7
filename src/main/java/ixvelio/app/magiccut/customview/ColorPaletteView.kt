/*
 * Everything is built once in init, so colours added to the controller later don't appear until a
 * new view is made. Taps reach whatever listener is set at the time of the tap.
 */
package ixvelio.app.magiccut.customview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.ui.wiring.ControllerProvider
import ixvelio.app.magiccut.R

/** A row of swatches of the palette that ControllerProvider builds and a "more colours" button, reported to [listener]. */
class ColorPaletteView(context: Context) : HorizontalScrollView(context) {
    var listener: ViewActionListener? = null

    init {
        val row = LinearLayout(context)
        // Swatches are squares of editor_swatch_size pixels with 4-pixel margins.
        val size = resources.getDimensionPixelSize(R.dimen.editor_swatch_size)
        (ControllerProvider.COLOR_CONTROLLER.invoke() as ColorEpoxyController).items.forEach { color ->
            row.addView(View(context).apply {
                tag = color
                // parseColor throws IllegalArgumentException on a malformed entry, and that makes
                // this constructor throw.
                setBackgroundColor(Color.parseColor(color))
                setOnClickListener { listener?.onColorSelected(color) }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(4, 4, 4, 4) })
        }
        row.addView(Button(context).apply {
            id = R.id.color_picker
            setText(R.string.color_more)
            setOnClickListener { listener?.onPickerRequested() }
        })
        addView(row)
    }
}
