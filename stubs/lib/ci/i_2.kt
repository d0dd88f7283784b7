// Stand-in: kotlin.sequences.Sequence under its R8 name; it is the real type.
package ci

typealias i_2<T> = Sequence<T>
