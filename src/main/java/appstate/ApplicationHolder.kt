package appstate

import ixvelio.app.magiccut.MagicCutApplication

/** Holds the running application. */
class ApplicationHolder(val application: MagicCutApplication)
