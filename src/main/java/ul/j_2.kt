package ul

/** The name the Koin module registers settings.SettingsViewModel under. */
typealias j_2 = settings.SettingsViewModel
