package uistate

/** What a screen's state flow holds: StateViewModel's states and the errors set as state. */
typealias UiState = Any
