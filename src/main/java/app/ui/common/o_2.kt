package app.ui.common

/** The name the Koin module registers StateViewModel under. */
typealias o_2 = StateViewModel
