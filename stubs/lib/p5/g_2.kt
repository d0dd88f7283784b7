// Stand-in for Coil's ImageRequest.Builder under its R8 name: c is the data, d(view) the target, b
// the placeholder, e the listener; a() builds the request.
package p5

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class g_2(private val context: Context) {
    @JvmField
    var c: Any? = null

    @JvmField
    var e: h_2? = null
    private var target: ImageView? = null
    private var placeholder = 0

    fun d(view: ImageView) {
        target = view
    }

    fun b(res: Int) {
        placeholder = res
    }

    fun a(): ImageRequest = ImageRequest.Builder(context).data(c).placeholder(placeholder).apply { target?.let { target(it) } }
        .listener(onStart = { e?.onStart() }, onCancel = { e?.a() }, onError = { _, _ -> e?.b() }, onSuccess = { _, _ -> e?.onSuccess() })
        .build()
}
