package extensions

import ixvelio.app.magiccut.data.template.Template

/** The template's width over its height. */
fun aspectRatio(template: Template): Float = template.aspectRatio.ratio

/** The template's ratio as ConstraintLayout's dimensionRatio, "width:height". */
fun Template.toDimensionRatio() = "${aspectRatio.width}:${aspectRatio.height}"
