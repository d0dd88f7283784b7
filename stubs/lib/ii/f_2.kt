// Stand-in for kotlinx.coroutines.flow.Flow under its R8 name: a Flow.
package ii

import kotlinx.coroutines.flow.Flow

interface f_2<T> : Flow<T>
