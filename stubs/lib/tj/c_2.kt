// Stand-in: Koin's SingleInstanceFactory under its R8 name; it is the real class.
package tj

typealias c_2<T> = org.koin.core.instance.SingleInstanceFactory<T>
