package ext

import ixvelio.app.magiccut.data.template.Template

/** The template's width over its height. */
fun Template.ratio(): Float = extensions.aspectRatio(this)
