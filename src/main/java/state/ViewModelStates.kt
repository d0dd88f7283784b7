package state

import ixvelio.app.magiccut.R
import states.DialogErrorState

/** What StateViewModel sends as a one-off event: an error event for the screen's error handler. */
interface UiEvent : states.ErrorState

/** StateViewModel's state before anything happened. */
object InitialState : states.UiEvent

/** StateViewModel's state once an error is cleared. */
object IdleState : states.UiEvent

/** StateViewModel's state while something loads (isLoading) or after it stopped. */
data class LoadingState(val isLoading: Boolean) : states.UiEvent

/** An API error with a code that has no event of its own. */
class DefaultErrorEvent : DialogErrorState()

/** An API error with code 1500. */
class ErrorEvent1500 : DialogErrorState(message = R.string.error_message_1500)

/** An API error with code 1600. */
class ErrorEvent1600 : DialogErrorState(message = R.string.error_message_1600)
