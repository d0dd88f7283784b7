/*
 * Handles the home screen's activity results, choosing by variant what to do with the returned
 * image, and clears the activity's pendingTemplate whenever the result is not OK. Images go to
 * HomeActivity.launchRemoveBackground. A returned cutout is stored in the shared view model's
 * selectedTemplateState, and then either the pending template is opened or HomeTemplateFragment is
 * shown.
 */
package app.home.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ga.AppExtensions
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData

/**
 * The home screen's activity results (an R8 lambda group): 0 the camera's photo and 1 the picked
 * image go to background removal; 2, the cutout, opens the template waiting for an image, else the
 * cutout template picker. A result that is not OK drops the template waiting for an image.
 */
class HomeResultCallback(private val activity: HomeActivity, private val variant: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            activity.pendingTemplate = null
            return
        }
        val viewModel = activity.getSharedViewModel()
        when (variant) {
            // Variant 0 reads the photo from the view model's cacheFile rather than from the
            // result Intent; when cacheFile is null, nothing happens.
            0 -> viewModel.cacheFile?.let { HomeActivity.launchRemoveBackground(activity, fi.c0_2.F(activity, it)) }
            1 -> result.data?.data?.let { HomeActivity.launchRemoveBackground(activity, it) }
            else -> {
                // A missing Intent or a missing data extra returns early and leaves
                // pendingTemplate set.
                val cutout = result.data?.getParcelableExtra<RemovingImageData>("data") ?: return
                viewModel.selectedTemplateState.value = cutout
                val template = activity.pendingTemplate
                // It is cleared before opening, so a later result cannot open the same template
                // again.
                activity.pendingTemplate = null
                if (template != null) {
                    AppExtensions.openTemplate(activity, template.copy(thumbnail = com.bumptech.glide.e_2.f(cutout, template)).withThumbnail())
                } else {
                    HomeTemplateFragment().show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
