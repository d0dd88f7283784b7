/*
 * Seven empty classes that exist only as types to register.
 */
package wk

// Singles of the Koin module (lambdaFactory18); nothing in the first commit calls them, so they
// have no members yet.

class b_2

class n_2

class t_2

class d_2

class s_2

class y0_2

class f_2
