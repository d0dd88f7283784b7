/*
 * Shows the cutout read from the two argument files in a CropImageView, lists CropViewModel's
 * ratios in a horizontal strip and applies the chosen one to the crop window. Done takes the
 * window's rectangle, has CropViewModel write cropped copies of both files, passes the new name
 * and the folder to ShareViewModel.restore, then pops back. The ratio choice lives in
 * CropViewModel, so it outlasts the fragment's view.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.ViewModelStoreOwnerProducers
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ViewModelLazyInit
import com.canhub.cropper.CropImageView
import ixvelio.app.magiccut.R
import kotlinx.coroutines.launch
import removebg.BitmapFiles
import share.ShareViewModel
import y3.r_2
import java.io.File

/**
 * The crop screen (action to_crop, arguments bitmapPath and maskPath): the cutout in a crop window
 * of a chosen ratio; done crops the image and mask and hands them back to the editor as a new
 * cutout that undo can leave again.
 */
class CropFragment : Fragment() {
    private val cropViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelLazyInit(this, ViewModelStoreOwnerProducers(2, this), 10).invoke() as CropViewModel }
    private val shareViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelLazyInit(this, ViewModelStoreOwnerProducers(23, this), 11).invoke() as ShareViewModel }
    private val controller = RatioEpoxyController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crop, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both paths are required arguments; a missing one throws NullPointerException here.
        val bitmapPath = requireArguments().getString("bitmapPath")!!
        val maskPath = requireArguments().getString("maskPath")!!
        val cropView = view.findViewById<CropImageView>(R.id.cropImageView)!!
        // The cutout as the editor shows it: the image through its mask.
        val cutout = BitmapFiles.cutout(BitmapFiles.read(File(bitmapPath))!!, BitmapFiles.readMask(File(maskPath))!!)
        cropView.setImageBitmap(cutout)
        controller.ratios = cropViewModel.ratios
        // A ratio with x 0, which is Free, clears the aspect ratio. Any other ratio, e.g. 4:5,
        // fixes the window at 4 wide to 5 high.
        controller.onRatioClick = { ratio ->
            cropViewModel.selected.value = ratio
            controller.selected = ratio
            if (ratio.x > 0) cropView.setAspectRatio(ratio.x, ratio.y) else cropView.clearAspectRatio()
        }
        // Applies the remembered choice once at start, so the window and the marked chip agree. At
        // first this is Free, which leaves the window unconstrained.
        controller.onRatioClick!!(cropViewModel.selected.value)
        view.findViewById<RecyclerView>(R.id.rcvRatio)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = controller.adapter
        }
        // Back leaves without writing files or calling shareViewModel.
        view.findViewById<View>(R.id.back)!!.setOnClickListener { r_2.find(this).popBackStack() }
        view.findViewById<View>(R.id.done)!!.setOnClickListener {
            // A null rectangle makes done do nothing.
            val rect = cropView.cropRect ?: return@setOnClickListener
            // Scoped to the view's lifecycle, so leaving the screen during the crop cancels the
            // coroutine before restore and the pop run.
            viewLifecycleOwner.lifecycleScope.launch {
                val name = cropViewModel.crop(bitmapPath, maskPath, rect)
                // The folder passed here is the one crop wrote into, since both come from the
                // parent of bitmapPath.
                shareViewModel.restore(name, File(bitmapPath).parent!!, rect, true)
                r_2.find(this@CropFragment).popBackStack()
            }
        }
    }
}
