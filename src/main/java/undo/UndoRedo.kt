/*
 * Builds an UndoRedoLayerState from a layer item and its action, with oldItem and index null by
 * default.
 */
package undo

import history.LayerAction
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState

fun createUndoRedoState(item: LayerItem, event: LayerAction, oldItem: LayerItem? = null, index: Int? = null) =
    UndoRedoLayerState(item, event, oldItem, index)
