package ixvelio.app.magiccut.network.model

/** The ip info service's answer: the caller's address and country code. */
data class IpInfoModel(val ip: String? = null, val country: String? = null)

/** Background removal: the cutout (the image with its background transparent) and its mask, base64 PNGs. */
data class RemoveBackgroundResponse(val image: String? = null, val mask: String? = null)

/** Background removal read for the mask alone (base64 PNG, white where the subject is). */
data class RmbgResponse(val mask: String? = null)
