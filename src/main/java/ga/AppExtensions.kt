package ga

import android.content.res.Resources
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The app's extensions as its Java files call them. */
object AppExtensions {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** scope.launch(context, start, block); bits 1 and 2 of [mask] take the default context and start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        g_2.c0(scope, context, start, block, mask)
}
