package pl

/** The name the Koin module registers share.ShareViewModel under. */
typealias h_2 = share.ShareViewModel
