/*
 * Routes menu and view events from the layer editor to the activity. Each instance is bound to one
 * kind, and invoke casts its two untyped arguments according to that kind. Kinds 0 and 3, and any
 * unlisted value, go through dispatchOption, which branches on the clicked view's id. The other
 * kinds update stroke color, outline or shadow, run context-menu actions looked up by layer id, or
 * react to a layer view click. An argument of the wrong type for the kind throws
 * ClassCastException at the cast.
 */
package app.editor.layers

import android.view.View
import androidx.core.os.bundleOf
import layers.LayerItem
import layerupdate.LayerUpdateType
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/**
 * Callback shared by the layer editor menus; [kind] selects which handler runs.
 */
class LayerMenuCallback(private val kind: Int, private val activity: LayerEditorActivity) : Function2<Any?, Any?, Unit> {

    /**
     * Kind 0 handles image options and kind 3 handles asset rows. Every other kind takes the
     * text-option branch, including kinds 1, 2, 4, 5 or 6 if this method is called directly.
     */
    fun dispatchOption(
        view: View,
        newItem: LayerItem,
    ) {
        val activity = this.activity
        when (kind) {
            // kind 0 — image layer options
            0 -> when (view.id) {
                // Both replace buttons cast the item to EditorMenuImageItem, so a non-image item
                // throws here.
                R.id.btn_sample_replace,
                R.id.btn_replace,
                -> activity.showInsertImageSheet(newItem as EditorMenuImageItem)

                R.id.option_adjust -> activity.showAdjustMenu(newItem)

                else -> activity.onLayerMenuAction(view, newItem)
            }

            // kind 3 — asset list row actions
            3 -> when (view.id) {
                // Sends the item's isShow value exactly as received, tagged as a VISIBILITY
                // update.
                R.id.ic_eye -> {
                    activity.updateLayerProperties(
                        layerId = newItem.layerId,
                        isShow = newItem.isShow,
                        updateType = LayerUpdateType.VISIBILITY,
                    )
                }

                R.id.ic_lock -> {
                    activity.toggleLock(newItem)
                }

                else -> {
                    // This when has no else branch, so these three types must cover every
                    // LayerItem for it to compile.
                    val assetType = when (newItem) {
                        is EditorMenuImageItem -> "image"
                        is EditorMenuTextItem -> "text"
                        is EditorMenuBackgroundItem -> "background"
                    }
                    // Event parameters for the selected asset type
                    bundleOf("asset_type" to assetType)
                    // Passes false for the thumbnail update, unlike the lock action in the context
                    // menu, which passes true.
                    activity.updateLayerThumbnail(newItem.layerId, false)
                }
            }

            // other kinds — text layer options
            else -> when (view.id) {
                R.id.option_adjust -> activity.showAdjustMenu(newItem)

                // Both alignment and edit-text open the text editor, and both need the item to be
                // an EditorMenuTextItem.
                R.id.option_alignment,
                R.id.option_edit_text,
                -> activity.openTextEditor(newItem as EditorMenuTextItem)

                // Opens the style menu with true as the second argument.
                R.id.option_style -> activity.showTextStyleMenu(newItem as EditorMenuTextItem, true)

                else -> activity.onLayerMenuAction(view, newItem)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val activity = this.activity
        when (kind) {
            0 -> dispatchOption(p1 as View, p2 as LayerItem)

            // kind 1 — image stroke color changed
            1 -> {
                val item = p1 as EditorMenuImageItem
                val color = p2 as String
                // Re-reads the layer by id so the copy starts from the activity's stored item
                // rather than the argument. If the layer is missing or is not an image, nothing
                // changes.
                val current = activity.findLayerItem(item.layerId) as? EditorMenuImageItem
                if (current != null) {
                    activity.replaceLayer(
                        currentItem = current,
                        newItem = current.copy(strokeColor = color),
                        true,
                    )
                }
            }

            // kind 2 — layer context menu actions
            2 -> {
                val view = p1 as View
                // Accepts any Number, so a Long 7L becomes layer id 7. An unknown id returns
                // without acting.
                val layerId = (p2 as Number).toInt()
                val layerItem = activity.findLayerItem(layerId) ?: return

                when (view.id) {
                    R.id.tv_delete -> {
                        activity.deleteLayer(layerItem, true)
                    }

                    R.id.tv_duplicate -> {
                        activity.duplicateLayer(layerItem)
                    }

                    R.id.tv_lock -> {
                        // The toggled copy goes to toggleLock first, and then its thumbnail is
                        // refreshed with true.
                        layerItem.copyItem(isLocked = !layerItem.isLocked)
                            .also(activity::toggleLock)
                            .also { activity.updateLayerThumbnail(it.layerId, true) }
                    }

                    R.id.tv_bring_back -> {
                        activity.getLayerController().bringToBack(layerItem)
                        // The controller reorders the layer, then bringLayersToFront runs after it
                        // for both directions.
                        activity.bringLayersToFront()
                    }

                    R.id.tv_bring_front -> {
                        activity.getLayerController().bringToFront(layerItem)
                        activity.bringLayersToFront()
                    }
                }
            }

            // Kind 3 shares the same path as kind 0 and is separated only inside dispatchOption.
            3 -> dispatchOption(p1 as View, p2 as LayerItem)
            // kind 4 — outline changed
            4 -> {
                val item = p1 as LayerItem
                val outline = p2 as LayerOutline
                activity.updateLayerProperties(
                    layerId = item.layerId,
                    outline = outline,
                    updateType = LayerUpdateType.OUTLINE,
                )
            }
            // kind 5 — layer view clicked
            5 -> {
                val view = p1 as View
                val fromUser = p2 as Boolean
                // A selected view wins over fromUser. For example, a user click on an already
                // selected view opens the main menu rather than onLayerClick.
                when {
                    view.isSelected -> {
                        activity.showMainMenu()
                    }

                    fromUser -> {
                        activity.onLayerClick(view)
                    }

                    else -> {
                        // The view's id is used directly as the layer id.
                        activity.updateLayerThumbnail(view.id, false)
                    }
                }
            }
            // kind 6 — shadow changed
            6 -> {
                val item = p1 as LayerItem
                val shadow = p2 as LayerShadow
                activity.updateLayerProperties(
                    layerId = item.layerId,
                    shadow = shadow,
                    updateType = LayerUpdateType.SHADOW,
                )
            }

            else -> dispatchOption(p1 as View, p2 as LayerItem)
        }
    }
}
