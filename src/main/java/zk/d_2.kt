package zk

/** The view model that the Koin module registers under this name: the template screens' shared view model. */
typealias d_2 = app.template.ui.TemplateSharedViewModel
