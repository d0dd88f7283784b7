/*
 * Builds the thumbnail view in code at editor_thumbnail_size with 8-pixel margins and binds it
 * through the shared showThumbnail helper.
 */
package ixvelio.app.magiccut.customview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import insertlayer.showThumbnail
import ixvelio.app.magiccut.R

/** An Epoxy square picture of [url] (built in code, tagged with the url); [click] runs on a tap. */
class ThumbnailModel(val url: String?, private val click: View.OnClickListener) : EpoxyModel<ImageView>() {
    override fun getDefaultLayout() = 0

    override fun buildView(parent: ViewGroup) = ImageView(parent.context).apply {
        val size = resources.getDimensionPixelSize(R.dimen.editor_thumbnail_size)
        layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(8, 8, 8, 8) }
    }

    /**
     * The tapped view is passed to click, so listeners receive this ImageView.
     */
    override fun bind(view: ImageView) = view.showThumbnail(url) { click.onClick(view) }

    /**
     * Compares only url, so a changed click with the same url doesn't rebind; hashCode mirrors
     * this, and a null url hashes to 0.
     */
    override fun equals(other: Any?) = other is ThumbnailModel && super.equals(other) && url == other.url

    override fun hashCode() = super.hashCode() * 31 + url.hashCode()
}
