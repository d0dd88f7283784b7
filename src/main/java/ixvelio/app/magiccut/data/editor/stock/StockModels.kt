/*
 * Shapes of stock photo API responses: photos with their URL sizes, collections with a cover
 * photo, and search pages with a total count.
 */
package ixvelio.app.magiccut.data.editor.stock

import com.google.gson.annotations.SerializedName

/** A stock photo as the stock photo API sends it. */
data class StockPhotoItem(
    val id: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val urls: StockPhotoUrls? = null,
)

data class StockPhotoUrls(val regular: String? = null, val small: String? = null)

/**
 * Gson fills coverPhoto from the JSON key cover_photo, through SerializedName.
 */
data class StockCollectionItem(
    val id: String = "",
    val title: String? = null,
    @SerializedName("cover_photo") val coverPhoto: StockPhotoItem? = null,
)

data class SearchPhotoResult(
    val total: Int = 0,
    val results: List<StockPhotoItem> = emptyList(),
)
