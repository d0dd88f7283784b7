/*
 * Looks up every view of the layer editor layout once, when the binding is constructed, and keeps
 * typed references to them. inflate builds the view tree and the binding together, so the fields
 * are ready as soon as it returns.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorBackgroundMenuView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorImageMenuView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMainMenuView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.magiccut.screen.editor.main.menu.EditorTextMenuView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuAdjustView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.magiccut.screen.editor.main.preview.LayerPreviewLayout

/** The views of activity_layer_editor. */
class ActivityLayerEditorBinding(val root: View) {
    /**
     * requireViewById, available from API 28, throws IllegalArgumentException when the id is
     * missing from the tree. A layout lacking any of these views therefore fails here, at
     * construction, rather than later with a null.
     */
    val toolbar: View = root.requireViewById(R.id.toolbar)
    val back: View = root.requireViewById(R.id.back)
    val undo: View = root.requireViewById(R.id.undo)
    val redo: View = root.requireViewById(R.id.redo)
    val save: View = root.requireViewById(R.id.save)
    /**
     * Each lookup is cast to the declared property type, so a view of another class under the id
     * throws ClassCastException during construction.
     */
    val layerPreviewLayout: LayerPreviewLayout = root.requireViewById(R.id.layerPreviewLayout)
    val layerPreview: EditorPreviewView = root.requireViewById(R.id.layerPreview)
    val layerPreviewThumbnail: ImageView = root.requireViewById(R.id.layerPreviewThumbnail)
    val viewOverlay: View = root.requireViewById(R.id.viewOverlay)
    val menuLayout: EditorMenuLayout = root.requireViewById(R.id.menuLayout)
    val menuMain: EditorMainMenuView = root.requireViewById(R.id.menuMain)
    val menuImage: EditorImageMenuView = root.requireViewById(R.id.menuImage)
    val menuText: EditorTextMenuView = root.requireViewById(R.id.menuText)
    val menuBackground: EditorBackgroundMenuView = root.requireViewById(R.id.menuBackground)
    val subMenuShadow: EditorSubMenuShadowView = root.requireViewById(R.id.subMenuShadow)
    val subMenuOutline: EditorSubMenuOutlineView = root.requireViewById(R.id.subMenuOutline)
    val subMenuTransform: EditorSubMenuTransformView = root.requireViewById(R.id.subMenuTransform)
    val subMenuAdjust: EditorSubMenuAdjustView = root.requireViewById(R.id.subMenuAdjust)

    companion object {
        // Inflated with no parent, so the root's XML layout params are dropped and nothing is
        // attached. The caller attaches root itself, for example as the activity's content view.
        fun inflate(inflater: LayoutInflater) = ActivityLayerEditorBinding(inflater.inflate(R.layout.activity_layer_editor, null))
    }
}
