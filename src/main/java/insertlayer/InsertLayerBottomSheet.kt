package insertlayer

import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.editor.layers.AddStockPhotoAction
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.addButton
import ixvelio.app.magiccut.screen.editor.main.menu.addLabel
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks an image for a layer: a graphic shape (the app's assets under graphics/), a stock photo or,
 * for a new layer ("KEY_NEW_LAYER"), a gallery image. Shapes, and photos for an existing layer, go
 * to [callback]; a new layer's photo is inserted as it is.
 */
class InsertLayerBottomSheet : BottomSheetDialogFragment() {
    var callback: ((ImageGraphicShape) -> Unit)? = null
    private val stockViewModel: StockViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val activity = requireActivity() as LayerEditorActivity
        val newLayer = arguments?.getBoolean("KEY_NEW_LAYER") ?: true
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addLabel(context, R.string.insert_graphics)
        val graphics = root.addRow(context)
        graphicShapes(context).forEach { shape -> graphics.addThumbnail(shape.path) { pick(shape) } }
        root.addLabel(context, R.string.insert_photos)
        val photos = root.addRow(context)
        viewLifecycleOwner.lifecycleScope.launch {
            stockViewModel.photos().forEach { photo ->
                photos.addThumbnail(photo.urls?.small) {
                    if (newLayer) {
                        activity.lifecycleScope.launch(block = AddStockPhotoAction(photo, activity))
                        dismiss()
                    } else {
                        pick(ImageGraphicShape(photo.urls?.regular, photo.width, photo.height))
                    }
                }
            }
        }
        if (newLayer) root.addButton(R.string.insert_gallery, R.id.insert_gallery) { activity.pickImage(); dismiss() }
        return root
    }

    private fun pick(shape: ImageGraphicShape) {
        callback?.invoke(shape)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isAdded) parentFragmentManager.setFragmentResult("InsertNewLayerBottomSheetFragment", Bundle())
    }
}

/** The graphics among the app's assets (graphics/<category>/<file>.png). */
fun graphicShapes(context: Context): List<ImageGraphicShape> =
    assetFiles(context, "graphics").map { path ->
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.assets.open(path).use { BitmapFactory.decodeStream(it, null, options) }
        ImageGraphicShape("file:///android_asset/$path", options.outWidth, options.outHeight)
    }

private fun assetFiles(context: Context, dir: String): List<String> =
    context.assets.list(dir).orEmpty().flatMap { name -> if (name.endsWith(".png")) listOf("$dir/$name") else assetFiles(context, "$dir/$name") }

/** A scrolling row added to this group. */
fun ViewGroup.addRow(context: Context): LinearLayout {
    val row = LinearLayout(context)
    addView(HorizontalScrollView(context).apply { addView(row) })
    return row
}

/** A square picture of [url] added to this row; a click runs [onClick]. */
fun LinearLayout.addThumbnail(url: String?, onClick: () -> Unit) {
    val size = resources.getDimensionPixelSize(R.dimen.editor_thumbnail_size)
    addView(ImageView(context).apply {
        tag = url
        scaleType = ImageView.ScaleType.CENTER_CROP
        load(url) { placeholder(R.drawable.ic_image_place_holder) }
        setOnClickListener { onClick() }
    }, LinearLayout.LayoutParams(size, size).apply { setMargins(8, 8, 8, 8) })
}
