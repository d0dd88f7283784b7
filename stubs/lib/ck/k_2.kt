// Stand-in for a one-argument library function interface under its R8 name (f is apply).
package ck

interface k_2 {
    fun f(p0: Any?): Any?
}
