package el

/** The name the Koin module registers editor.EditorViewModel under. */
typealias g_2 = editor.EditorViewModel
