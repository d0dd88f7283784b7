/*
 * Declares the two families a screen takes: error events (ErrorState, which DialogErrorState and
 * ClearedError reach through state.UiEvent) and the things it shows (this package's UiEvent).
 * DialogErrorState holds the dialog's resource ids, FatalError changes only its message, and the
 * last three carry a text or a loading change.
 */
package states

import ixvelio.app.magiccut.R

/** A one-off error event that a screen's error handler takes (BaseActivity's event flow). */
interface ErrorState

/**
 * An error shown as a dialog: string resource ids for its texts (null: no text, no button) and an
 * optional icon.
 */
open class DialogErrorState(
    private val title: Int? = R.string.error_title,
    private val message: Int? = R.string.error_message_default,
    private val okText: Int? = R.string.common_ok,
    private val cancelText: Int? = null,
    private val iconRes: Int? = null,
) : state.UiEvent {
    /**
     * Open, so a subclass can supply a text another way; by default each returns its constructor
     * value.
     */
    open fun titleRes(): Int? = title
    open fun messageRes(): Int? = message
    open fun okTextRes(): Int? = okText
    open fun cancelTextRes(): Int? = cancelText
    open fun icon(): Int? = iconRes
}

/** An error the screen cannot go on after: acknowledging its dialog closes the screen. */
open class FatalError(message: Int? = R.string.error_message_default) : DialogErrorState(message = message)

/** The error is gone: the dialogs it left are closed. */
object ClearedError : state.UiEvent

/** A state or event that a screen shows (BaseActivity's state flow). */
interface UiEvent

class MessageEvent(@JvmField val message: String) : UiEvent

class ShowLoadingEvent(@JvmField val titleRes: Int, @JvmField val cancelable: Boolean) : UiEvent

object HideLoadingEvent : UiEvent
