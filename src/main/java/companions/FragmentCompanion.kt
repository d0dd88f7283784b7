package companions

/** The companion of a fragment that other screens open. */
abstract class FragmentCompanion
