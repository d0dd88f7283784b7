package uistate

/** The error event type under the name the removal screens use: one type with states.ErrorState. */
typealias ErrorState = states.ErrorState
