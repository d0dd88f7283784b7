/*
 * Keeps the remote subscription settings in a state flow, alongside the Gson and TypeToken types
 * that read category lists from remote config.
 */
package config

import com.facebook.appevents.i_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.magiccut.data.SubscriptionConfig
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow

/** Remote config's subscription settings (KEY_SUBSCRIPTION_CONFIG), null when none are set. */
object SubscriptionConfigStore {
    @JvmField
    val subscriptionConfig = MutableStateFlow(
        runCatching { Gson().fromJson(i_2.D().d("KEY_SUBSCRIPTION_CONFIG"), SubscriptionConfig::class.java) }.getOrNull()
    )
}

/** The Gson that reads remote config's lists. */
object ConfigJson {
    @JvmField
    val engine = Gson()
}

/** The types of the editor's category lists in remote config. */
class CollectionCategoriesType {
    @JvmField
    val type: Type = object : TypeToken<List<ImageGraphicCategory>>() {}.type
}

class InsertLayerCategoriesType {
    @JvmField
    val type: Type = object : TypeToken<List<ImageGraphicCategory>>() {}.type
}
