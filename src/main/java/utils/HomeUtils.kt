package utils

import android.content.Context
import event.ScreenEvent
import util.showsAllTemplates
import ixvelio.app.magiccut.data.HomeTemplateCategory
import tracking.TrackEvent

/** Whether the category holds the AI-generated ("gia") templates, which the template list leaves out. */
fun HomeTemplateCategory.isGIA() = showsAllTemplates()

/** The string resource called [name], or null. */
fun Context.getStringByName(name: String?) = getStringByName(this, name)

/** The event logged when the screen opens. */
fun ScreenEvent.toLogEvent() = TrackEvent("${name}_VIEW")
