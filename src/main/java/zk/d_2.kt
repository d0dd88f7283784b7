package zk

import app.ui.common.StateViewModel

/**
 * The view model that the Koin module registers under this name: the template screens' shared
 * view model (app.template.ui.TemplateSharedViewModel), whose file has not come back yet. Until it
 * does, this placeholder is what the module creates.
 */
class d_2 : StateViewModel()
