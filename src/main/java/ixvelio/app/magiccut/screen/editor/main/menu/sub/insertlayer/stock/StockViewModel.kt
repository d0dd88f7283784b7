package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock

import app.ui.common.StateViewModel

/** A screen's view model that the app resolves through Koin; its screen's work adds its members. */
class StockViewModel : StateViewModel()
