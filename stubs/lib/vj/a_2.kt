// Stand-in: Koin's Module under its R8 name; it is the real org.koin.core.module.Module.
package vj

typealias a_2 = org.koin.core.module.Module
