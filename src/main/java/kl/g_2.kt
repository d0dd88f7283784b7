package kl

/** The name the Koin module registers app.editor.layers.HomePresenter under. */
typealias g_2 = app.editor.layers.HomePresenter
