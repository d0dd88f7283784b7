// Stand-in for kotlinx.coroutines' MutableStateFlow (StateFlowImpl) under its R8 name, handing on
// to a real MutableStateFlow; j is compareAndSet.
package ii

import kotlinx.coroutines.flow.MutableStateFlow

class k1_2<T>(value: T) : MutableStateFlow<T> by MutableStateFlow(value) {
    fun j(expect: T, update: T): Boolean = compareAndSet(expect, update)
}
