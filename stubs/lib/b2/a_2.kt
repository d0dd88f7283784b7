// Stand-in for Compose Constraints' height offsets (b, by width code) under their R8 name.
package b2

object a_2 {
    @JvmField
    val b = intArrayOf(18, 20, 17, 15)
}
