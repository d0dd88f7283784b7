package ixvelio.app.magiccut.data.editor

/** A graphic or background image that can be inserted as a layer: its URL and pixel size. */
data class ImageGraphicShape(
    val path: String? = null,
    val width: Int = 0,
    val height: Int = 0,
)

/** A category of graphics or backgrounds: its cover image path and size. */
data class ImageGraphicCategory(
    val id: String = "",
    val thumbnail: String = "",
    val title: String = "",
    val width: Int = 0,
    val height: Int = 0,
)
