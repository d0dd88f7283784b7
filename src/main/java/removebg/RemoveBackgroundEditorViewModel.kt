package removebg

/** The cutout editor's view model: one class with the flows' RemoveBackgroundMainEditorViewModel. */
typealias RemoveBackgroundEditorViewModel = removebg.editor.flows.RemoveBackgroundMainEditorViewModel
