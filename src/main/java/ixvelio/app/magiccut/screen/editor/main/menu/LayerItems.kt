/*
 * Sealed model of the editor's layers: image, text and background items that share an id,
 * transform, shadow, outline, lock, visibility and filters. All are immutable data classes, and
 * every change is made by copying. copyItem goes through copyWith, so code holding a plain
 * LayerItem can change the lock without knowing the subtype.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.net.Uri
import android.view.View
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.model.FilterConfig
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import layeritem.copyWith

/** A layer of the editor: an image, a text or the background, with its look and place. */
sealed class LayerItem {
    /**
     * Identifies a layer across copies. The layer list, its thumbnails and the sub-menu callbacks
     * are keyed by it.
     */
    abstract val layerId: Int
    abstract val transformInfo: LayerTransformInfo
    abstract val shadow: LayerShadow
    abstract val outline: LayerOutline
    /**
     * Locked layers show a full-strength lock icon in the list; forOption flips this flag.
     */
    abstract val isLocked: Boolean
    /**
     * Hidden layers show a dimmed eye in the list; the eye icon flips this flag through forOption.
     */
    abstract val isShow: Boolean
    /**
     * Adjustment values keyed by name; the adjust sub-menu reads and replaces this list.
     */
    abstract val filterConfigs: List<FilterConfig>

    /**
     * Defaults to the current lock state. forOption passes its negation to flip it.
     */
    fun copyItem(isLocked: Boolean = this.isLocked): LayerItem = copyWith(isLock = isLocked)
}

/** An image layer showing [uri]; [isReleased]: its file was added by the user, not by the template. */
data class EditorMenuImageItem(
    override val layerId: Int,
    val uri: Uri,
    val title: String = "",
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    val strokeColor: String? = null,
    val isReleased: Boolean = false,
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val filterConfigs: List<FilterConfig> = emptyList(),
) : LayerItem()

/**
 * A text layer; its words and colour are held in textItem.
 */
data class EditorMenuTextItem(
    override val layerId: Int,
    val textItem: TextItem,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val outline: LayerOutline = LayerOutline.None,
    override val shadow: LayerShadow = LayerShadow.None,
    override val filterConfigs: List<FilterConfig> = emptyList(),
    override val isShow: Boolean = true,
) : LayerItem()

/** The canvas background: a [color], or an image at [uri] cropped to the canvas. */
data class EditorMenuBackgroundItem(
    override val layerId: Int = View.NO_ID,
    val color: String? = "#FFFFFF",
    val uri: Uri? = null,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val filterConfigs: List<FilterConfig> = emptyList(),
) : LayerItem()
