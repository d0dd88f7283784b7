// Stand-in for a coroutines flow value under its R8 name (the renderer's zeroMode and oneMode).
package ii

class c1_2(val mode: Int)
