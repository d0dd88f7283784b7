/*
 * Binds one Template to a home-screen tile. updateViews shows a spinner and loads the thumbnail
 * with Coil, either from the optimized URL or through HomeTemplateUtils.loadThumbnail. It then
 * sets the preview ratio, width, title, pro badge and white-background stroke, wires the click and
 * calls loadMore. Set item and gridCol before calling it; subclasses override applyPreviewRatio.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import databinding.HomeTemplateItemViewBinding
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template

open class HomeTemplateItemView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    lateinit var item: Template
    var clickListener: OnClickListener? = null
    var loadMore: (() -> Unit)? = null
    val binding: HomeTemplateItemViewBinding = HomeTemplateItemViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Column count as text; an empty or non-numeric value counts as 2 when the thumbnail width is
     * worked out.
     */
    var gridCol = ""
    open fun applyPreviewRatio() {
        (binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = item.previewRatio()
            binding.previewWithThumbnail.layoutParams = this
        }
    }

    fun updateViews() {
        // Example: gridCol "3" on a 1080 px wide display gives a 360 px thumbnail width, while ""
        // gives 540.
        val column = gridCol.toFloatOrNull() ?: 2f
        val thumbnailWidth = Resources.getSystem().displayMetrics.widthPixels / column
        val optimizeThumbnailUrl = item.optimizeThumbnailUrl
        binding.progress.isVisible = true
        // Resets to the plain rounded background first, so a reused tile doesn't show the previous
        // template's image while loading.
        binding.viewThumbnail.setImageResource(R.drawable.bg_white_rounded_corner_12dp)
        if (!optimizeThumbnailUrl.isNullOrBlank()) {
            binding.viewThumbnail.load(optimizeThumbnailUrl) {
                placeholder(R.drawable.ic_image_place_holder)
                // Both outcomes hide the spinner, so a failed load doesn't leave it showing.
                listener(onError = { _, _ ->
                    binding.progress.isVisible = false
                }, onSuccess = { _, _ ->
                    binding.progress.isVisible = false
                })
            }
        } else {
            HomeTemplateUtils.loadThumbnail(this, item, thumbnailWidth.toInt()) {
                binding.viewThumbnail.load(it) {
                    placeholder(R.drawable.ic_image_place_holder)
                    listener(
                        onError = { _, _ ->
                            binding.progress.isVisible = false
                        },
                        onSuccess = { _, _ ->
                            binding.progress.isVisible = false
                        }
                    )
                }
            }
        }

        applyPreviewRatio()
        val dimension =
            HomeTemplateUtils.calculateItemSize(gridCol, item.sizeRatio())
        // Only the width from the returned pair is applied; null leaves the current width as it
        // is.
        dimension?.let {
            updateLayoutParams {
                width = it.first
            }
        }
        // Falls back from the resolved titleIdName to the raw title, then to empty; a blank result
        // hides the title.
        val title = resolveTitleIdName(context, item.titleIdName) ?: item.title ?: ""
        binding.title.run {
            isVisible = !title.isBlank()
            text = title
        }
        binding.iconPro.isVisible = item.requiredPro == true
        binding.previewWithThumbnail.foreground =
            if (item.background.color?.equals("#ffffff", ignoreCase = true) == true) {
                ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
            } else {
                null
            }
        applyPreviewRatio()
        com.facebook.internal.x_2.w0(this) {
            clickListener?.onClick(this)
        }
        loadMore?.invoke()
    }
}
