package ixvelio.app.magiccut.screen.removebg.dialog

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A photo with its background removed: the photo (originUri), its mask (grey, white keeps), the
 * cutout (objecturi) and its preview, an optional label, the photo's bounds and the cutout's
 * bounds in it.
 */
@Parcelize
data class RemovingImageData(
    val originUri: Uri,
    val maskUri: Uri,
    val objecturi: Uri,
    val previewUri: Uri,
    val label: String?,
    val imageRect: Rect,
    val objectRect: Rect,
) : Parcelable
