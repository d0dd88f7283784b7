package sl

/** The name the Koin module registers result.ResultViewModel under. */
typealias d0_2 = result.ResultViewModel
