// Stand-in: kotlin.coroutines.CoroutineContext.Element under its R8 name; it is the real type.
package kh

typealias h_2 = kotlin.coroutines.CoroutineContext.Element
