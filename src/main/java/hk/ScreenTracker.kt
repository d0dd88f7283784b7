package hk

/** The home screen's tracker type. */
interface ScreenTracker : tracking.ScreenTracker
