package f3

import kotlinx.coroutines.flow.Flow
import state.PremiumStatus

/** The premium state of a home screen: 8 the home activity's pro badge, 9 the cutout picker's. */
class HomePremiumStateFlow(source: Flow<*>, val variant: Int) : PremiumStateFlow(source), PremiumStatus
