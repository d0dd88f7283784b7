// Stand-ins for Lottie's ValueParser (d0_2, m is parse) and its parsers' helper (n_2, b reads a
// float scaled) under their R8 names.
package g6

interface d0_2 {
    fun m(p0: h6.b_2, p1: Float): Any?
}

object n_2 {
    @JvmStatic
    fun b(reader: h6.b_2, scale: Float): Any? = reader.value * scale
}
