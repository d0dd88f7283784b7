package analytics

/** The cutout template picker's tracker type. */
interface EventTracker : tracking.ScreenTracker
