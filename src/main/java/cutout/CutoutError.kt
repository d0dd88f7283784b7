package cutout

import ixvelio.app.magiccut.R
import states.DialogErrorState

/** The cutout could not be loaded: OK keeps the screen (with its retry button), cancel closes it. */
class CutoutError : DialogErrorState(message = R.string.removebg_load_failed, cancelText = R.string.common_cancel)
