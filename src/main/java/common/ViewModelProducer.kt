package common

/** A fragment's lazy view model by index: one class with app.ui.common.ViewModelLazyInit. */
typealias ViewModelProducer = app.ui.common.ViewModelLazyInit
