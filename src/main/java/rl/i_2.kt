package rl

/** The name the Koin module registers premium.PremiumViewModel under. */
typealias i_2 = premium.PremiumViewModel
