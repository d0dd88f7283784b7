package state

import kotlinx.coroutines.flow.Flow

/** Whether the user is premium, as a flow. */
interface PremiumStatus : Flow<Boolean>
