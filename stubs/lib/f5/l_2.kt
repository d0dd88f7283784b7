// Stand-in for Coil's ImageLoader under its R8 name: b is enqueue.
package f5

import coil.ImageLoader
import coil.request.ImageRequest

class l_2(private val loader: ImageLoader) {
    fun b(request: ImageRequest) {
        loader.enqueue(request)
    }
}
