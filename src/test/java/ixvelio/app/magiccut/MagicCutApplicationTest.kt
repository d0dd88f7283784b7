/*
 * Robolectric starts the application as a device would. The test then checks three things: the
 * stored application instance and Koin's Context, that every registered definition resolves to an
 * instance of its own type, and the remote config value set for KEY_APP_CONFIG.
 */
package ixvelio.app.magiccut

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MagicCutApplicationTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun startStartsKoinWithEveryModuleAndSetsTheConfigDefaults() {
        val app = RuntimeEnvironment.getApplication()
        // The application Robolectric created must be the same object as
        // MagicCutApplication.instance.
        assertSame(app, MagicCutApplication.instance)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<android.content.Context>())
        // Beside the application, every definition of the six modules and the shared TokenManager is registered and creates its type.
        val types = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType }.toSet() - android.app.Application::class
        // 48 distinct primary types once Application is removed. Adding or removing any definition
        // changes this count.
        assertEquals(48, types.size)
        types.forEach { type -> assertTrue(type.toString(), type.isInstance(koin.get<Any>(type))) }
        // The value for KEY_APP_CONFIG must equal exactly this JSON text.
        assertEquals("""{"jwtDurationInMinutes":5}""", FirebaseRemoteConfig.getInstance().d("KEY_APP_CONFIG"))
    }
}
