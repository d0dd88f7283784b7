package tk

/** Registered by the Koin module (singleFactoryModule); nothing in the first commit calls it, so it has no members yet. */
class a_2
