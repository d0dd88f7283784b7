/*
 * Holds template data as the server sends it, the Parcel form of that data, and the step that
 * places a user's cutout into a template. Template nests AspectRatio, Background and a list of
 * Concept, and these hold ConceptImage, ConceptText, Position and Point. Every field has a
 * default, which gives each class a no-argument constructor. Both withThumbnail and
 * cacheThumbnailName key off thumbnail, so a composed preview gets its own cache file and its own
 * concept list.
 */
package ixvelio.app.magiccut.data.template

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import ixvelio.app.magiccut.screen.editor.main.model.FilterConfig
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/**
 * A template as the template server sends it: a canvas of [aspectRatio] with a [background] and
 * [concepts] (image or text layers) drawn in list order. [thumbnail] holds a composed preview set
 * by the app (the user's cutout in the template). It travels in a Parcel as its JSON.
 */
data class Template(
    val id: String = "",
    val title: String? = null,
    val titleIdName: String? = null,
    val optimizeThumbnailUrl: String? = null,
    val requiredPro: Boolean? = null,
    val shouldPickImage: Boolean? = null,
    val args: String? = null,
    val aspectRatio: AspectRatio = AspectRatio(),
    val background: Background = Background(),
    val concepts: List<Concept> = emptyList(),
    val thumbnail: String? = null,
    val thumbnailTint: Boolean? = null,
) : Parcelable {
    /** The file name under which the rendered preview is cached; a composed [thumbnail] has its own. */
    val cacheThumbnailName: String
        get() = "thumbnail_$id" + (thumbnail?.let { "_" + it.hashCode().toUInt() } ?: "") + ".png"

    /**
     * This template with the user's image ([thumbnail], set when a cutout is applied to it) in its
     * photo slot, the first image concept that is not a graphic; the server's preview is dropped, as
     * it doesn't show that image. Without a thumbnail or a slot it is the template itself.
     */
    fun withThumbnail(): Template {
        // With no composed thumbnail there is nothing to place, and the template comes back
        // unchanged.
        val image = thumbnail ?: return this
        // Picks the first concept that has an image and is not a graphic. For example, concepts
        // [graphic image, text, photo image] give slot 2, and a template with only graphics and
        // text gives -1.
        val slot = concepts.indexOfFirst { it.image != null && !it.isGraphic }
        if (slot < 0) return this
        val uri = Uri.parse(image)
        // A file Uri is stored as its bare path. Any other string, such as a content or http Uri,
        // is kept whole.
        val path = if (uri.scheme == "file") uri.path else image
        // originPath gets the loadable path and optimizeHomePreviewPath keeps the original string.
        // Clearing optimizeThumbnailUrl stops the server preview from taking precedence. The !!
        // holds because the slot was chosen for a non-null image.
        return copy(optimizeThumbnailUrl = null, concepts = concepts.mapIndexed { i, concept ->
            if (i == slot) concept.copy(image = concept.image!!.copy(originPath = path, optimizeHomePreviewPath = image)) else concept
        })
    }

    /** Whether the thumbnail is a plain shape that may be tinted. */
    fun isThumbnailTintValid(): Boolean = thumbnailTint == true

    override fun describeContents(): Int = 0

    /**
     * Writes the whole template, nested concepts included, as one JSON string. createFromParcel
     * parses that string back with Gson, so both sides depend on Gson's field mapping rather than
     * on Parcel order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Template> {
            override fun createFromParcel(source: Parcel): Template = Gson().fromJson(source.readString(), Template::class.java)

            override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
        }
    }
}

/** Canvas size; concept widths are in these units, centres are fractions of it. */
data class AspectRatio(val width: Int = 1, val height: Int = 1) : java.io.Serializable {
    /** Width over height. */
    val ratio: Float
        get() = width.toFloat() / height
}

/**
 * Canvas background: an image, a colour string, or both, with an optional placement.
 */
data class Background(
    val image: ConceptImage? = null,
    val color: String? = null,
    val position: Position? = null,
)

/**
 * One layer. It holds image or text content (either may be null), its placement, and optional
 * lock, colour, shadow, outline and filters. Concepts with isGraphic set are skipped when
 * withThumbnail picks the photo slot.
 */
data class Concept(
    val image: ConceptImage? = null,
    val text: ConceptText? = null,
    val position: Position = Position(),
    val isLocked: Boolean? = null,
    val isGraphic: Boolean = false,
    val color: String? = null,
    val shadow: LayerShadow.Shadow? = null,
    val outline: LayerOutline.Outline? = null,
    val filters: List<FilterConfig>? = null,
)

/** [originPath]: the full image (a URL, or a local file once downloaded); [optimizeHomePreviewPath]: a small preview. */
data class ConceptImage(
    val originPath: String? = null,
    val optimizeHomePreviewPath: String? = null,
    val width: Float = 0f,
)

/**
 * Text layer content. color is a colour string that toTextItem parses, falling back to black.
 */
data class ConceptText(val width: Float = 0f, val text: String? = null, val color: String? = null)

/** Placement of a layer: rotation in degrees, scale, and centre as fractions of the canvas. */
data class Position(
    val rotation360: Float = 0f,
    val sclX: Float = 1f,
    val sclY: Float = 1f,
    val center: Point = Point(),
)

/**
 * Fractions of the canvas when used as Position.center; the default is (0, 0).
 */
data class Point(val x: Float = 0f, val y: Float = 0f)
