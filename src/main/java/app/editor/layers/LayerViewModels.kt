/*
 * Declares view models that are resolved through Koin, all built on StateViewModel, plus the short
 * aliases the module registers them by; HomePresenter discards the saved session through
 * layereditor.clearSession.
 */
package app.editor.layers

import app.ui.common.StateViewModel

// Screens' view models that the app resolves through Koin; their screens' work adds their members.

class LayersViewModel : StateViewModel()

class LayerEditViewModel : StateViewModel()

/** The home screen's presenter of the last edited project (the layer editor's draft). */
class HomePresenter : StateViewModel() {
    /** Drops the draft and the images it used. */
    fun discardLastEditedProject() = layereditor.clearSession()
}

// The names the Koin module registers them under.
typealias s0_2 = LayerEditViewModel
typealias p0_2 = LayersViewModel
