package removebg

/** A state of the cutout editor kept for undo and redo: one class with the flows' EditSnapshot. */
typealias EditorSnapshot = removebg.editor.flows.EditSnapshot
