/*
 * Builds in code a sheet for choosing a background and hands each choice to callback before
 * closing. Every choice copies the layer controller's current background item, setting either
 * color or uri and clearing the other. Default backgrounds are fetched from ApiService after the
 * view returns. Any dismissal posts an empty result under BACKGROUND_REQUEST_KEY.
 */
package insertlayer

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ui.wiring.ControllerProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorPaletteView
import ixvelio.app.magiccut.customview.ViewActionListener
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.addLabel
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import kotlinx.coroutines.launch
import network.ApiService
import org.koin.android.ext.android.get
import support.AppSupport

/** Picks a new background: a colour, a background of a collection (ControllerProvider's categories) or one of the default background images. */
class BackgroundBottomSheet : BottomSheetDialogFragment() {
    var callback: ((EditorMenuBackgroundItem) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The cast throws ClassCastException if the sheet is shown over any other activity.
        val activity = requireActivity() as LayerEditorActivity
        // Read once when the view is built; every later pick copies this snapshot, not a newer
        // background.
        val current = activity.getLayerController().backgroundItem
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addLabel(context, R.string.background_colors)
        root.addView(ColorPaletteView(context).also {
            it.listener = object : ViewActionListener {
                // The picker's colour goes through onColorSelected, so it is handled exactly like
                // a swatch tap.
                override fun onPickerRequested() = AppSupport.showDialog(childFragmentManager, context) { color -> onColorSelected(color) }

                override fun onColorSelected(color: String) = pick(current.copy(color = color, uri = null))
            }
        })
        root.addLabel(context, R.string.background_images)
        root.addCategories(ControllerProvider.COLLECTION_CATEGORY_CONTROLLER.invoke() as CollectionCategoryEpoxyController,
            ControllerProvider.COLLECTION_CONTROLLER.invoke() as CollectionEpoxyController) { shape -> pick(current.copy(uri = Uri.parse(shape.path), color = null)) }
        val images = root.addRow(context)
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on the view's scope; a failed request or a null body yields an empty list, so
            // the row just stays empty.
            runCatching { get<ApiService>().getDefaultBackgrounds().body() }.getOrNull().orEmpty().forEach { shape ->
                images.addThumbnail(shape.path) { pick(current.copy(uri = Uri.parse(shape.path), color = null)) }
            }
        }
        return root
    }

    private fun pick(background: EditorMenuBackgroundItem) {
        // With no callback set, the pick is dropped and the sheet still closes.
        callback?.invoke(background)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // isAdded is checked first because parentFragmentManager throws once the fragment is no
        // longer attached.
        if (isAdded) parentFragmentManager.setFragmentResult("BACKGROUND_REQUEST_KEY", Bundle())
    }
}
