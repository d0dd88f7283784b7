/*
 * Three empty classes that exist only as types to register.
 */
package uk

// Registered by the Koin module (lambdaFactory16: c_2, b_2; lambdaFactory19: h_2, the analytics
// single); nothing in the first commit calls them, so they have no members yet.

class c_2

class b_2

class h_2
