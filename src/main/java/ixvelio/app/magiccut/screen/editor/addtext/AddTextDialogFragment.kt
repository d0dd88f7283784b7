/*
 * Shows a dialog with one text box, for making or editing a text layer. Callers set isEditMode and
 * textItem before showing it. The result is posted on parentFragmentManager, so the listener must
 * be registered there.
 */
package ixvelio.app.magiccut.screen.editor.addtext

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.TextItem

/** Asks for a layer's text; "done" posts the fragment result "AddTextDialogFragment" with the TextItem under "text". */
class AddTextDialogFragment : DialogFragment() {
    /**
     * Only switches the dialog title between the edit and add strings.
     */
    var isEditMode = false
    /**
     * Fills the text box. Its other fields, such as the colour, pass through to the result by
     * copy.
     */
    var textItem = TextItem()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            id = R.id.add_text_input
            setText(textItem.text)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(if (isEditMode) R.string.edit_text_title else R.string.add_text_title)
            .setView(input)
            .setPositiveButton(R.string.editor_done) { _, _ ->
                val text = input.text.toString()
                // Blank or whitespace-only text posts no result, so the dialog just closes and
                // nothing is added or changed.
                if (text.isNotBlank()) parentFragmentManager.setFragmentResult("AddTextDialogFragment", bundleOf("text" to textItem.copy(text = text)))
            }
            .setNegativeButton(R.string.common_cancel, null)
            .create()
    }
}
