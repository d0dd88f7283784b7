package layerupdate

/** The layer update kinds: the history's actions. */
typealias LayerUpdateType = history.LayerAction
