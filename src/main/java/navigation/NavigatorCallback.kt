package navigation

/** The action a template screen runs when its navigation finishes. */
typealias NavigatorCallback = t.QueuedHomeActions
