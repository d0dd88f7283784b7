/*
 * Plain data holders for the home feed, remote config and gallery saves. Every field of the feed
 * and config classes has a default, so an instance can be built with nothing given.
 * HomeCategoryResponse pages HomeTemplateCategory rows, and each row carries a list of Template.
 * SaveImageResult implements Parcelable by hand, so its writer and its CREATOR must agree on field
 * order.
 */
package ixvelio.app.magiccut.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.magiccut.data.template.Template

/** A row of the home feed: a titled category of templates. */
data class HomeTemplateCategory(
    val id: String = "",
    val titleName: String? = null,
    val gridCol: String? = null,
    val maxDimension: String? = null,
    val badge: String? = null,
    val items: List<Template>? = null,
)

/** One page of categories; [nextPage] is the URL of the next one, null after the last. */
data class HomeCategoryResponse(
    val data: List<HomeTemplateCategory>? = null,
    val nextPage: String? = null,
)

/** Remote config's app update prompt. */
data class VersionConfig(
    val isForceUpdate: Boolean = false,
    val isNewUpdate: Boolean = false,
    val title: String? = null,
    val message: String? = null,
    val url: String? = null,
)

/**
 * Only says whether the premium popup should be shown; it is false unless set.
 */
data class SubscriptionConfig(val shouldShowPremiumPopup: Boolean = false)

/** A picture saved to the gallery: its content Uri and the Uri to preview it with. */
data class SaveImageResult(val uri: Uri, val previewUri: Uri) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes uri and then previewUri. createFromParcel reads them back in that same order, so the
     * two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeParcelable(previewUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveImageResult> {
            override fun createFromParcel(source: Parcel): SaveImageResult {
                // Uri's class loader lets readParcelable find the Uri creator. The !! makes a
                // parcel that lacks either Uri throw rather than yield a result holding null.
                val loader = Uri::class.java.classLoader
                return SaveImageResult(source.readParcelable(loader)!!, source.readParcelable(loader)!!)
            }

            override fun newArray(size: Int): Array<SaveImageResult?> = arrayOfNulls(size)
        }
    }
}
