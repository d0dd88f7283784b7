/*
 * Forwards to AppConfig.getConfig, so each call rereads and reparses remote config.
 */
package data

import config.AppConfig

/** The app settings from remote config, under the name the template screens use. */
object AppConfigRepository {
    @JvmStatic
    fun getConfig(): AppConfig = AppConfig.getConfig()
}
