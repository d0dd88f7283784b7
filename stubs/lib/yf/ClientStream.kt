// Stand-ins for gRPC's ClientStream (e0_2), its listener (g0_2) and InsightBuilder (s_2, b is
// append) under their R8 names, with the members that TemplatePreviewRenderer's merged no-op
// stream overrides.
package yf

import java.io.InputStream

interface e0_2 {
    fun g(): Boolean
    fun b(param1: Int)
    fun e(p0: xf.s1_2)
    fun q(p0: Boolean)
    fun h(p0: xf.y_2)
    fun p()
    fun a(p0: Int)
    fun i(p0: String)
    fun c(p0: xf.n_2)
    fun l(p0: g0_2)
    fun n(p0: InputStream?)
    fun d(p0: Int)
    fun k(p0: s_2)
    fun flush()
    fun j()
    fun o(p0: xf.w_2)
}

class g0_2

class s_2 {
    val text = StringBuilder()

    fun b(value: String) = apply { text.append(value) }
}
