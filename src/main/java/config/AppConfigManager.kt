package config

/** The app settings from remote config under the name the home feed reads them by. */
typealias AppConfigManager = AppConfig
