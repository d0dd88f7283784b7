/*
 * Declares two classes with no members; constructing them is all they allow.
 */
package network

// Registered by the Koin module (lambdaFactory16); nothing in the first commit calls them, so
// they have no members yet.

class i_2

class EditElementManager
