package ol

/** The name the Koin module registers workspace.WorkspaceStateViewModel under. */
typealias d0_2 = workspace.WorkspaceStateViewModel
