/*
 * Is the white template card view: it inflates home_template_empty_item_view into itself and wraps
 * the container, preview container, title and thumbnail in a HomeTemplateBinding. The template and
 * click listener are assigned by its user. The file also adds a suspend helper that smooth-scrolls
 * TemplateListFragment's category RecyclerView.
 */
package ixvelio.app.magiccut.screen.home.list

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import ok.HomeTemplateBinding
import utils.dpToPx

/** A template card of the template list: the preview on a white card, and its title. */
class TemplateWhiteItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Because this is lateinit, reading it before a template is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Template
    var clickListener: OnClickListener? = null

    /** The side of a thumbnail in a two-column grid. */
    val thumbnailSize = Resources.getSystem().displayMetrics.widthPixels / 2 - dpToPx(36f)

    /**
     * The result of inflate is ignored and the children are looked up on this view, which works
     * because inflate with a parent attaches them here.
     */
    val binding: HomeTemplateBinding = LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this).let {
        HomeTemplateBinding(this, findViewById(R.id.container), findViewById(R.id.preview_container), findViewById(R.id.title), findViewById(R.id.view_thumbnail))
    }
}

/** Scrolls the category strip to the chip at [index]. */
suspend fun TemplateListFragment.scrollToPositionCoroutine(index: Int) = binding.rcvCategory.smoothScrollToPosition(index)
