/*
 * Reads typed config: the version config is parsed with Gson from the JSON stored under
 * KEY_VERSION_CONFIG, and the app config comes straight from AppConfig.
 */
package wk

import com.facebook.appevents.i_2
import com.google.gson.Gson
import config.AppConfig
import ixvelio.app.magiccut.data.VersionConfig

/** The values that remote config holds as JSON. */
object RemoteConfig {
    /** The update prompt under KEY_VERSION_CONFIG, or null when none is set or it doesn't parse. */
    @JvmStatic
    fun getVersionConfig(): VersionConfig? =
        runCatching { Gson().fromJson(i_2.D().d("KEY_VERSION_CONFIG"), VersionConfig::class.java) }.getOrNull()

    @JvmStatic
    fun getAppConfig(): AppConfig = AppConfig.getConfig()
}
