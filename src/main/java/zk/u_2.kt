package zk

/** The name the Koin module registers workspace.WorkspaceViewModel under. */
typealias u_2 = workspace.WorkspaceViewModel
