package share

import app.ui.common.StateViewModel

/** A screen's view model that the app resolves through Koin; its screen's work adds its members. */
class ShareViewModel : StateViewModel()
