/*
 * Contract through which a colour row reports a chosen colour string or asks for a picker.
 */
package ixvelio.app.magiccut.customview

/** What a colour row reports: a colour tapped, or the picker asked for. */
interface ViewActionListener {
    fun onPickerRequested()

    fun onColorSelected(color: String)
}
