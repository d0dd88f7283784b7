package removebg

import ixvelio.app.magiccut.R
import states.DialogErrorState

/** The edited cutout could not be saved. */
class EditorError : DialogErrorState(message = R.string.removebg_save_failed)
