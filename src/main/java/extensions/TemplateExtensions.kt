package extensions

import ixvelio.app.magiccut.data.template.Template

/** The template's width over its height. */
fun aspectRatio(template: Template): Float = template.aspectRatio.ratio
