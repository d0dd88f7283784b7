package event

/** Screens whose opening is logged. */
enum class ScreenEvent { TEMPLATE_LIST }
