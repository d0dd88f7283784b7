/*
 * Turns a list of home template categories into Epoxy models: each category becomes a title row
 * followed by a horizontal carousel of its templates. The click callbacks set on the controller
 * are shared by every model: templates go to callback, the trailing see-all entry to
 * seeAllCallback, and title rows to moreCallback. For categories that do not show all templates,
 * the carousel is cut to a preview length from the app config and ends with a see-all entry. Each
 * template's ratio picks which item model draws it.
 */
package ixvelio.app.magiccut.screen.home.view

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import config.AppConfigManager
import ext.ratio
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.Template
import util.showsAllTemplates

open class BaseHomeEpoxyController : EpoxyController() {

    /**
     * Source of every model built; the click paths look categories up here by id, so it must still
     * hold the clicked category when a click arrives.
     */
    var items: List<HomeTemplateCategory> by adapterProperty(emptyList())

    var callback: ((Template) -> Unit)? by adapterProperty(null)

    var seeAllCallback: ((HomeTemplateCategory) -> Unit)? by adapterProperty(null)

    var moreCallback: ((HomeTemplateCategory) -> Unit)? by adapterProperty(null)

    var loadMoreCallback: (() -> Unit)? by adapterProperty(null)

    /**
     * Models are added in list order, title before carousel. Only the last title gets
     * loadMoreCallback: with three categories, only index 2 gets it.
     */
    override fun buildModels() {
        for ((index, category) in items.withIndex()) {
            homeCategoryTitle(category, if (index == items.size - 1) loadMoreCallback else null)
            homeItemView(category)
        }
    }

    /**
     * Uses first, so an id missing from the current items throws NoSuchElementException; with
     * duplicate ids, the earliest category wins.
     */
    private fun getItem(id: String?): HomeTemplateCategory = items.first { it.id == id }

    private fun onTemplateSelected(template: Template) {
        callback?.invoke(template)
    }

    /**
     * Fallback model for any ratio that buildTemplate does not match exactly; all five builders
     * share the same id, click and load-more wiring.
     */
    private fun normalTemplate(gridCol: String, template: Template, loadMore: (() -> Unit)? = null): HomeTemplateItemViewModel =
        HomeTemplateItemViewModel()
            .id(template.toString())
            .item(template)
            .gridCol(gridCol)
            .loadMore(loadMore)
            .clickListener { _ -> onTemplateSelected(template) }

    private fun normalTemplate552_686(gridCol: String, template: Template, loadMore: (() -> Unit)? = null): HomeTemplate552x686ItemModel =
        HomeTemplate552x686ItemModel()
            .id(template.toString())
            .item(template)
            .gridCol(gridCol)
            .loadMore(loadMore)
            .clickListener { _ -> onTemplateSelected(template) }

    private fun normalTemplate1080_1440(gridCol: String, template: Template, loadMore: (() -> Unit)? = null): HomeTemplate1080x1440ItemModel =
        HomeTemplate1080x1440ItemModel()
            .id(template.toString())
            .item(template)
            .gridCol(gridCol)
            .loadMore(loadMore)
            .clickListener { _ -> onTemplateSelected(template) }

    private fun normalTemplate1080_1920(gridCol: String, template: Template, loadMore: (() -> Unit)? = null): HomeTemplate1080x1920ItemModel =
        HomeTemplate1080x1920ItemModel()
            .id(template.toString())
            .item(template)
            .gridCol(gridCol)
            .loadMore(loadMore)
            .clickListener { _ -> onTemplateSelected(template) }

    private fun normalTemplate1_1(gridCol: String, template: Template, loadMore: (() -> Unit)? = null): HomeTemplate1x1ItemModel =
        HomeTemplate1x1ItemModel()
            .id(template.toString())
            .item(template)
            .loadMore(loadMore)
            .gridCol(gridCol)
            .clickListener { _ -> onTemplateSelected(template) }

    /**
     * Matches on exact float equality, so a ratio of 0.8f, or any value not listed, falls through
     * to the generic model. loadMore defaults to null, and homeItemView never passes it.
     */
    fun buildTemplate(template: Template, gridCol: String, loadMore: (() -> Unit)? = null): EpoxyModel<*> {
        return when (template.ratio()) {
            1.0f -> {
                normalTemplate1_1(gridCol, template, loadMore)
            }

            // 552 / 686
            0.80466473f -> {
                normalTemplate552_686(gridCol, template, loadMore)
            }

            0.75f -> {
                normalTemplate1080_1440(gridCol, template, loadMore)
            }

            0.5625f -> {
                normalTemplate1080_1920(gridCol, template, loadMore)
            }

            else -> {
                normalTemplate(gridCol, template, loadMore)
            }
        }
    }

    /**
     * maxDimension is passed through unchanged and may be null.
     */
    private fun whiteTemplate(
        template: Template,
        maxDimension: String?,
        gridCol: String
    ): HomeTemplateWhiteItemModel {
        return HomeTemplateWhiteItemModel()
            .id(template.toString())
            .item(template)
            .gridCol(gridCol)
            .maxDimension(maxDimension)
            .clickListener { _ -> onTemplateSelected(template) }
    }

    /**
     * Carousel id embeds the category's toString, so two categories that print alike get the same
     * id.
     */
    private fun homeItemView(item: HomeTemplateCategory) {
        add(
            HomeCarouselModel()
                .id("home_service_carousel_$item")
                .padding(com.airbnb.epoxy.m_2())
                .models(run {
                    val moreTemplate = HomeTemplateUtils.moreTemplate
                    // Categories that do not show all templates get a preview plus a trailing "see all" entry
                    val templates = (item.items ?: emptyList()).let {
                        if (!item.showsAllTemplates()) {
                            if (it.size <= AppConfigManager.getConfig().homeCategoryTemplatePreviewNum) {
                                it.toMutableList()
                                    .apply {
                                        add(moreTemplate)
                                    }
                            } else {
                                it.subList(0, AppConfigManager.getConfig().homeCategoryTemplatePreviewNum).toMutableList()
                                    .apply {
                                        add(moreTemplate)
                                    }
                            }
                        } else {
                            // Categories showing all templates get no see-all entry.
                            it
                        }
                    }
                    templates
                        .map { template ->
                            when {
                                // The see-all entry is recognised only by id, so any real template
                                // with the same id as moreTemplate is drawn as a see-all entry.
                                template.id == moreTemplate.id -> {
                                    seeAllTemplate(item)
                                }

                                // White-category templates get "3.5" only when gridCol is null; a
                                // blank gridCol is passed as is, unlike the branch below, which
                                // also replaces blank values.
                                item.id == "template_white" -> {
                                    whiteTemplate(
                                        template,
                                        item.maxDimension,
                                        item.gridCol ?: "3.5"
                                    )
                                }

                                else -> {
                                    buildTemplate(
                                        template,
                                        item.gridCol.takeIf { it.isNullOrBlank().not() }
                                            ?: "3.5"
                                    )
                                }
                            }
                        }
                })
        )
    }

    private fun homeCategoryTitle(
        item: HomeTemplateCategory,
        loadMore: (() -> Unit)? = null
    ) {
        add(
            HomeCategoryTitleModel()
                .id(item.toString())
                .title(item.titleName)
                .count((item.items ?: emptyList()).size.toString())
                .isSeeAll(!item.showsAllTemplates())
                .badge(item.badge)
                .clickListener { _ -> moreCallback?.invoke(getItem(item.id)) }
                .loadMore(loadMore)
        )
    }

    private fun seeAllTemplate(item: HomeTemplateCategory): HomeSeeAllModel {
        return HomeSeeAllModel()
            .id("See all ${item.id}")
            .clickListener { _ -> seeAllCallback?.invoke(getItem(item.id)) }
    }

    /** The click handlers of the models under the names that CategoryClickListener and TemplateClickListener call. */
    companion object {
        /**
         * Each static handler follows the same route as the matching clickListener lambda:
         * category clicks resolve through getItem, and template clicks go to onTemplateSelected. A
         * null callback makes the click do nothing, and the view argument is ignored.
         */
        @JvmStatic
        fun onSeeAllTemplateClick(controller: BaseHomeEpoxyController, item: HomeTemplateCategory, view: View?) {
            controller.seeAllCallback?.invoke(controller.getItem(item.id))
        }

        @JvmStatic
        fun onHomeCategoryTitleClick(controller: BaseHomeEpoxyController, item: HomeTemplateCategory, view: View?) {
            controller.moreCallback?.invoke(controller.getItem(item.id))
        }

        @JvmStatic
        fun onNormalTemplateClick(controller: BaseHomeEpoxyController, template: Template, view: View?) = controller.onTemplateSelected(template)

        @JvmStatic
        fun onNormalTemplate552x686Click(controller: BaseHomeEpoxyController, template: Template, view: View?) = controller.onTemplateSelected(template)

        @JvmStatic
        fun onNormalTemplate1080x1440Click(controller: BaseHomeEpoxyController, template: Template, view: View?) = controller.onTemplateSelected(template)

        @JvmStatic
        fun onNormalTemplate1080x1920Click(controller: BaseHomeEpoxyController, template: Template, view: View?) = controller.onTemplateSelected(template)

        @JvmStatic
        fun onNormalTemplate1x1Click(controller: BaseHomeEpoxyController, template: Template, view: View?) = controller.onTemplateSelected(template)

        @JvmStatic
        fun onWhiteTemplateClick(controller: BaseHomeEpoxyController, template: Template, view: View?) = controller.onTemplateSelected(template)
    }
}
