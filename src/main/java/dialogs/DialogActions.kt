package dialogs

/** Dialog button actions that need no screen. */
object DialogActions {
    /** Only closes the dialog. */
    @JvmField
    val DISMISS: () -> Unit = {}
}
