package premium

/** Whether the user holds a plan. */
enum class PlanStatus { PURCHASED, NOT_PURCHASED }

/** The user's plan as the premium plan screen shows it: a lifetime plan, or a subscription named [planName]. */
class PlanState(@JvmField val status: PlanStatus, @JvmField val isLifetime: Boolean, @JvmField val planName: String?)
