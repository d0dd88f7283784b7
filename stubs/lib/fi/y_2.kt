// Stand-in: kotlinx.coroutines.CoroutineDispatcher under its R8 name; it is the real type.
package fi

typealias y_2 = kotlinx.coroutines.CoroutineDispatcher
