/*
 * Kotlin extension wrappers that fill in defaults and pass positional arguments to BaseActivity's
 * static dialog methods.
 */
package app.ui.common

import dialogs.DialogActions
import states.DialogErrorState
import states.ErrorState

// BaseActivity's dialogs in the forms that Kotlin screens call, with named arguments.

/**
 * A tracked alert at the bottom with the common OK and cancel texts: [positive] runs on OK,
 * [negative] on cancel.
 */
fun BaseActivity.showAlertDialog(
    message: String,
    positive: () -> Unit,
    negative: () -> Unit = DialogActions.DISMISS,
    title: String = "",
    icon: Int? = null,
) {
    // The last argument combines the bit flags 8, 16, 128 and 256, which is 408 in all.
    BaseActivity.showAlertDialog(this, icon, title, message, null, null, positive, negative, 8 or 16 or 128 or 256)
}

/**
 * The error dialog for [e]: a DialogErrorState shows its own texts, any other error the default
 * error texts, or [message] when given. [onCancel] runs on cancel, OK hands the error to onError.
 */
fun BaseActivity.showErrorDialog(e: ErrorState, message: String? = null, onCancel: ((ErrorState) -> Unit)? = null) {
    // An error that is not a DialogErrorState falls back to a default DialogErrorState for texts
    // and icon, and onCancel and onError then receive that default state, not the original e.
    val state = e as? DialogErrorState ?: DialogErrorState()
    val onOk = { error: ErrorState -> onError(error) }
    if (message == null) {
        showErrorDialog(state, onCancel, onOk)
    } else {
        val title = state.titleRes()?.let { getString(it) }.orEmpty()
        // A resource id of null gives an empty string rather than null.
        val okText = state.okTextRes()?.let { getString(it) }.orEmpty()
        val cancelText = state.cancelTextRes()?.let { getString(it) }.orEmpty()
        BaseActivity.showAlertDialog(this, state.icon(), title, message, cancelText, okText, { onOk(state) }, { onCancel?.invoke(state) }, 128)
    }
}
