package tl

/** The name the Koin module registers projects.ProjectsViewModel under. */
typealias h_2 = projects.ProjectsViewModel
