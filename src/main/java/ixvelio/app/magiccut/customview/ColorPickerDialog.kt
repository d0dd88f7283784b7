/*
 * A new dialog's onColor does nothing, so a choice is lost unless the caller sets it before OK is
 * pressed.
 */
package ixvelio.app.magiccut.customview

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ixvelio.app.magiccut.R

/** Asks for a colour as #RRGGBB and hands a valid one to [onColor]. */
class ColorPickerDialog : DialogFragment() {
    var onColor: (String) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { id = R.id.color_input; hint = "#RRGGBB" }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.color_more)
            .setView(input)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val color = input.text.toString().trim()
                // Parsing also accepts #AARRGGBB and names such as red; anything it rejects closes
                // the dialog silently.
                if (runCatching { Color.parseColor(color) }.isSuccess) onColor(color)
            }
            .setNegativeButton(R.string.common_cancel, null)
            .create()
    }
}
