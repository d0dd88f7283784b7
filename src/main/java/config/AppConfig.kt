/*
 * Because every constructor parameter has a default, Gson builds the object through the
 * no-argument constructor. Fields missing from the JSON keep their defaults, so
 * {"templatePagingSize":20} still leaves homeCategoryTemplatePreviewNum at 6.
 */
package config

import com.facebook.appevents.i_2
import com.google.gson.Gson

/**
 * The app settings that remote config holds as JSON under KEY_APP_CONFIG.
 */
data class AppConfig(
    val jwtDurationInMinutes: Int? = null,
    /** Categories per page of the template server. */
    val templatePagingSize: Int? = 10,
    val latestAppVersion: String? = null,
    /** How many templates a home category shows before its "see all" tile. */
    val homeCategoryTemplatePreviewNum: Int = 6,
) {
    companion object {
        /** The remote settings, or the defaults when none are set or they don't parse. */
        @JvmStatic
        fun getConfig(): AppConfig =
            runCatching { Gson().fromJson(i_2.D().d("KEY_APP_CONFIG"), AppConfig::class.java) }.getOrNull()
                ?: AppConfig()
    }
}
