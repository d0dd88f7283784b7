/*
 * Holds the home feed's Epoxy models and small helpers for them. adapterProperty rebuilds the
 * controller on any change. sizeRatio gives width over height: a 9 by 16 ratio gives 0.5625, so a
 * card 300 pixels wide is about 533 high. HomeTemplateRatioItemModel builds its card through a
 * constructor reference instead of a layout, requires item and gridCol when it is added, and on
 * bind copies its fields to the view before calling updateViews; the four subclasses only fix the
 * view type and constructor. The title and see-all models inflate layouts and wire clicks, and the
 * title row also calls loadMore whenever it binds.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import extensions.toDimensionRatio
import gb.FileCache
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import java.io.File
import java.util.Objects
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import utils.getStringByName

/** The white card of category `template_white`: the template card with a small centred thumbnail. */
typealias HomeTemplateWhiteItemView = TemplateItemView

/** A property of the controller whose every change rebuilds its models. */
fun <T> EpoxyController.adapterProperty(initial: T): ReadWriteProperty<Any?, T> =
    Delegates.observable(initial) { _, _, _ -> requestModelBuild() }

/** The card's ratio as ConstraintLayout's dimensionRatio, "width:height". */
fun Template.previewRatio(): String = toDimensionRatio()

/** Width over height: a card [HomeTemplateUtils.calculateItemSize] wide is `size / sizeRatio()` high. */
fun Template.sizeRatio(): Float = aspectRatio.width.toFloat() / aspectRatio.height

/** The string resource called [name] (a template's titleIdName), or null. */
fun resolveTitleIdName(context: Context, name: String?): String? = getStringByName(context, name)

/** The thumbnail cache file called [name]. */
fun tempFile(name: String): File = FileCache.getFile(name)

/** A view whose clicks go to [clickListener]. */
class ActionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var clickListener: View.OnClickListener? = null
}

/** The model of a card at a fixed ratio ([create] builds the view): item and gridCol are required. */
@Suppress("UNCHECKED_CAST")
abstract class HomeTemplateRatioItemModel<V : HomeTemplateItemView, M : HomeTemplateRatioItemModel<V, M>>(
    private val create: (Context) -> V,
) : EpoxyModel<V>() {
    /**
     * item and gridCol stay null until set, and addTo refuses a model that lacks either.
     */
    var item: Template? = null
    var gridCol: String? = null
    var loadMore: (() -> Unit)? = null
    var clickListener: View.OnClickListener? = null

    /**
     * Returns M so that chained builder calls keep the concrete subclass type. The cast is
     * unchecked, so M must be the subclass itself, as each subclass below declares.
     */
    override fun id(id: CharSequence?): M {
        super.id(id)
        return this as M
    }

    fun item(item: Template): M = apply { this.item = item } as M

    fun gridCol(gridCol: String): M = apply { this.gridCol = gridCol } as M

    fun loadMore(loadMore: (() -> Unit)?): M = apply { this.loadMore = loadMore } as M

    fun clickListener(clickListener: View.OnClickListener?): M = apply { this.clickListener = clickListener } as M

    /**
     * The checks run before the model joins the controller, so a missing value fails with
     * IllegalStateException during the build, not later at bind.
     */
    override fun addTo(controller: EpoxyController) {
        checkNotNull(gridCol) { "A value is required for setGridCol" }
        checkNotNull(item) { "A value is required for setItem" }
        super.addTo(controller)
    }

    /**
     * There is no layout resource, because buildView creates the view from create.
     */
    override fun getDefaultLayout(): Int = 0

    /**
     * The view comes from the subclass's constructor reference, and gets wrap-content
     * MarginLayoutParams before it is attached.
     */
    override fun buildView(parent: ViewGroup): View =
        create(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    /**
     * The !! assertions hold because addTo required both values. updateViews runs last, so it sees
     * all four fields already assigned.
     */
    override fun bind(view: V) {
        view.item = item!!
        view.gridCol = gridCol!!
        view.loadMore = loadMore
        view.clickListener = clickListener
        view.updateViews()
    }

    /**
     * Clears the callbacks so a recycled view can no longer call this model's lambdas. item and
     * gridCol stay until the next bind.
     */
    override fun unbind(view: V) {
        view.clickListener = null
        view.loadMore = null
    }

    /**
     * Listeners count only by presence, not identity. Two models that differ only in which lambda
     * they hold are equal, so a new listener alone does not count as a change.
     */
    override fun equals(other: Any?): Boolean = other is HomeTemplateRatioItemModel<*, *> && super.equals(other) &&
        item == other.item && gridCol == other.gridCol && (clickListener == null) == (other.clickListener == null) && (loadMore == null) == (other.loadMore == null)

    /**
     * Hashes the same presence flags that equals compares, so equal models always get equal
     * hashes.
     */
    override fun hashCode(): Int = Objects.hash(super.hashCode(), item, gridCol, clickListener != null, loadMore != null)
}

class HomeTemplate1x1ItemModel : HomeTemplateRatioItemModel<HomeTemplateItemViewSquare, HomeTemplate1x1ItemModel>(::HomeTemplateItemViewSquare)

class HomeTemplate552x686ItemModel : HomeTemplateRatioItemModel<HomeTemplateItemView552x686, HomeTemplate552x686ItemModel>(::HomeTemplateItemView552x686)

class HomeTemplate1080x1440ItemModel : HomeTemplateRatioItemModel<HomeTemplateItemView4x3, HomeTemplate1080x1440ItemModel>(::HomeTemplateItemView4x3)

class HomeTemplate1080x1920ItemModel : HomeTemplateRatioItemModel<HomeTemplateItemView9x16, HomeTemplate1080x1920ItemModel>(::HomeTemplateItemView9x16)

/** A category's title row: title, template count, badge and the "see all" mark; [loadMore] runs when it is shown. */
class HomeCategoryTitleModel : EpoxyModel<View>() {
    var title: String? = null
    var count: String? = null
    var isSeeAll = false
    var badge: String? = null
    var clickListener: View.OnClickListener? = null
    var loadMore: (() -> Unit)? = null

    override fun id(id: CharSequence?): HomeCategoryTitleModel = apply { super.id(id) }

    fun title(title: String?) = apply { this.title = title }

    fun count(count: String) = apply { this.count = count }

    fun isSeeAll(isSeeAll: Boolean) = apply { this.isSeeAll = isSeeAll }

    fun badge(badge: String?) = apply { this.badge = badge }

    fun clickListener(clickListener: View.OnClickListener?) = apply { this.clickListener = clickListener }

    fun loadMore(loadMore: (() -> Unit)?) = apply { this.loadMore = loadMore }

    override fun getDefaultLayout(): Int = R.layout.home_category_title_view

    override fun bind(view: View) {
        view.requireViewById<TextView>(R.id.title).text = title
        view.requireViewById<TextView>(R.id.count).text = count
        val badgeView = view.requireViewById<TextView>(R.id.badge)
        badgeView.text = badge
        // The badge is hidden for null, empty or whitespace-only text.
        badgeView.isVisible = !badge.isNullOrBlank()
        view.requireViewById<View>(R.id.see_all).isVisible = isSeeAll
        view.setOnClickListener(clickListener)
        // Runs on every bind, so scrolling the row back into view or rebinding it calls loadMore
        // again.
        loadMore?.invoke()
    }

    override fun unbind(view: View) = view.setOnClickListener(null)

    /**
     * clickListener is left out and loadMore counts only by presence, so a new click handler alone
     * does not mark the row changed.
     */
    override fun equals(other: Any?): Boolean = other is HomeCategoryTitleModel && super.equals(other) && title == other.title &&
        count == other.count && isSeeAll == other.isSeeAll && badge == other.badge && (loadMore == null) == (other.loadMore == null)

    override fun hashCode(): Int = Objects.hash(super.hashCode(), title, count, isSeeAll, badge, loadMore != null)
}

/** The "see all" tile that ends a category's preview. */
class HomeSeeAllModel : EpoxyModel<View>() {
    var clickListener: View.OnClickListener? = null

    override fun id(id: CharSequence?): HomeSeeAllModel = apply { super.id(id) }

    fun clickListener(clickListener: View.OnClickListener?) = apply { this.clickListener = clickListener }

    override fun getDefaultLayout(): Int = R.layout.home_see_all_view

    /**
     * No equals override compares the listener, so a different click handler alone does not count
     * as a change for this tile.
     */
    override fun bind(view: View) = view.setOnClickListener(clickListener)

    override fun unbind(view: View) = view.setOnClickListener(null)
}
