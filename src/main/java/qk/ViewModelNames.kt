/*
 * d_2 and o_2 are aliases, the same types as their targets.
 */
package qk

// The names the Koin module registers these view models under.

typealias d_2 = dialogs.DialogsViewModel

typealias o_2 = ii.HomeViewModel
