// Stand-in for Coil's singleton under its R8 name: j is Coil.imageLoader(context).
package u7

import android.content.Context
import coil.imageLoader

object d_2 {
    @JvmStatic
    fun j(context: Context): f5.l_2 = f5.l_2(context.imageLoader)
}
