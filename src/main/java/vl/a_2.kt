package vl

/** Registered by the Koin module (lambdaFactory18); nothing in the first commit calls it, so it has no members yet. */
class a_2
