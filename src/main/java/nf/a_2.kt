package nf

/** Registered by the Koin module (lambdaFactory17); nothing in the first commit calls it, so it has no members yet. */
class a_2
