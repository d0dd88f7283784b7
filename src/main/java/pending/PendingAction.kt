package pending

/** An editor action waiting for a result (the editor keeps the field, nothing sets it yet). */
class PendingAction
