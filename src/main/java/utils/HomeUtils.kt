package utils

import event.ScreenEvent
import ixvelio.app.magiccut.data.HomeTemplateCategory
import tracking.TrackEvent

/** Whether the category holds the AI-generated ("gia") templates, which the template list leaves out. */
fun HomeTemplateCategory.isGIA() = id.equals("gia", ignoreCase = true)

/** The event logged when the screen opens. */
fun ScreenEvent.toLogEvent() = TrackEvent("${name}_VIEW")
