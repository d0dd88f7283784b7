/*
 * Builds in code the image-picking sheet and the row helpers shared with BackgroundBottomSheet.
 * Category images come synchronously from the app's assets through addCategories. Stock photos
 * come asynchronously from StockViewModel once the view exists. Each pick ends by dismissing, and
 * every dismissal while attached posts an empty fragment result for the parent.
 */
package insertlayer

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.layers.AddStockPhotoAction
import app.ui.wiring.ControllerProvider
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.addButton
import ixvelio.app.magiccut.screen.editor.main.menu.addLabel
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks an image for a layer: a graphic shape (by category, from ControllerProvider), a stock photo or,
 * for a new layer ("KEY_NEW_LAYER"), a gallery image. Shapes, and photos for an existing layer, go
 * to [callback]; a new layer's photo is inserted as it is.
 */
class InsertLayerBottomSheet : BottomSheetDialogFragment() {
    var callback: ((ImageGraphicShape) -> Unit)? = null
    private val stockViewModel: StockViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val activity = requireActivity() as LayerEditorActivity
        // With no arguments this is true, but arguments lacking the key give false, since
        // getBoolean defaults to false.
        val newLayer = arguments?.getBoolean("KEY_NEW_LAYER") ?: true
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addLabel(context, R.string.insert_graphics)
        root.addCategories(ControllerProvider.GRAPHIC_CATEGORY_CONTROLLER.invoke() as GraphicCategoryEpoxyController,
            ControllerProvider.GRAPHIC_CONTROLLER.invoke() as GraphicEpoxyController) { shape -> pick(shape) }
        root.addLabel(context, R.string.insert_photos)
        val photos = root.addRow(context)
        // Filled after the view returns, on the view's scope, so leaving the view cancels the
        // load.
        viewLifecycleOwner.lifecycleScope.launch {
            stockViewModel.photos().forEach { photo ->
                photos.addThumbnail(photo.urls?.small) {
                    if (newLayer) {
                        // Launched on the activity's scope, not the view's, so the insert
                        // continues after this sheet is dismissed on the next line.
                        activity.lifecycleScope.launch(block = AddStockPhotoAction(photo, activity))
                        dismiss()
                    } else {
                        pick(ImageGraphicShape(photo.urls?.regular, photo.width, photo.height))
                    }
                }
            }
        }
        // Calls pickImage and dismisses at once, so the sheet doesn't wait for the chosen image.
        if (newLayer) root.addButton(R.string.insert_gallery, R.id.insert_gallery) { activity.pickImage(); dismiss() }
        return root
    }

    private fun pick(shape: ImageGraphicShape) {
        callback?.invoke(shape)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // isAdded keeps parentFragmentManager from throwing once detached; the empty Bundle only
        // signals that the sheet closed.
        if (isAdded) parentFragmentManager.setFragmentResult("InsertNewLayerBottomSheetFragment", Bundle())
    }
}

/**
 * A row of [categories] and below it a row of the picked category's images ([images]), both
 * controllers from ControllerProvider; the first category starts picked, a picked image goes to [onPick].
 */
fun ViewGroup.addCategories(
    categories: BaseListEpoxyController<ImageGraphicCategory>,
    images: BaseListEpoxyController<ImageGraphicShape>,
    onPick: (ImageGraphicShape) -> Unit,
) {
    // A category tap marks it selected and replaces the image row with its bundled files.
    categories.onItemClick = { category ->
        categories.selected = category
        images.items = bundledImages(context, category)
    }
    images.onItemClick = onPick
    listOf(categories, images).forEach { controller ->
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = controller.adapter
        })
    }
    // Runs after both rows are added, so the first category's images show at once; with no
    // categories nothing is picked and the image row keeps its items.
    categories.items.firstOrNull()?.let { categories.onItemClick?.invoke(it) }
}

/** The images of [category]: the app's files in the folder of its cover (graphics/<id>/, backgrounds/<id>/), as large as the category says. */
fun bundledImages(context: Context, category: ImageGraphicCategory): List<ImageGraphicShape> {
    // The folder is the thumbnail path up to its last '/', e.g. graphics/3/cover.png gives
    // graphics/3; a path without '/' stays whole.
    val folder = category.thumbnail.substringBeforeLast('/')
    // A null list counts as empty. Each name is percent-encoded so spaces and similar characters
    // survive in the asset URL, and every image takes the category's width and height.
    return context.assets.list(folder).orEmpty().map { name ->
        ImageGraphicShape("file:///android_asset/$folder/${Uri.encode(name)}", category.width, category.height)
    }
}

/** A scrolling row added to this group. */
fun ViewGroup.addRow(context: Context): LinearLayout {
    val row = LinearLayout(context)
    // The row sits inside a HorizontalScrollView, so it scrolls sideways; the inner row is
    // returned so items go into it.
    addView(HorizontalScrollView(context).apply { addView(row) })
    return row
}

/** A square picture of [url] added to this row; a click runs [onClick]. */
fun LinearLayout.addThumbnail(url: String?, onClick: () -> Unit) {
    // Thumbnails are squares of editor_thumbnail_size pixels with 8-pixel margins, raw pixels
    // rather than dp.
    val size = resources.getDimensionPixelSize(R.dimen.editor_thumbnail_size)
    addView(ImageView(context).apply { showThumbnail(url, onClick) }, LinearLayout.LayoutParams(size, size).apply { setMargins(8, 8, 8, 8) })
}

/** Shows [url] cropped to this view and tags the view with it; a click runs [onClick]. */
fun ImageView.showThumbnail(url: String?, onClick: () -> Unit) {
    tag = url
    scaleType = ImageView.ScaleType.CENTER_CROP
    load(url) { placeholder(R.drawable.ic_image_place_holder) }
    setOnClickListener { onClick() }
}
