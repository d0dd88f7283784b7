package o7

/** Registered by the Koin module (lambdaFactory16); nothing in the first commit calls it, so it has no members yet. */
class a_2
