package bj

/** Registered by the Koin module (lambdaFactory16); nothing in the first commit calls it, so it has no members yet. */
class b_2
