package app.editor.layers

import ixvelio.app.magiccut.data.SaveImageResult
import states.DialogErrorState

/** A picture saved to the gallery; [isShow]: its screen is still to be shown. */
data class SaveImageState(val result: SaveImageResult, val isShow: Boolean)

/** Saving to the gallery failed. */
object SaveImageFailed : DialogErrorState()
