// Stand-in for kotlinx.coroutines' ReadonlyStateFlow (asStateFlow) under its R8 name.
package ii

import kotlinx.coroutines.flow.StateFlow

class t0_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
