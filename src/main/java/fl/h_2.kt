package fl

/** The name the Koin module registers export.ExportViewModel under. */
typealias h_2 = export.ExportViewModel
