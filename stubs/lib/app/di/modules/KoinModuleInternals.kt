// Stand-in: Koin Module's members that its inlined single {} uses, under their R8 names
// (a(factory): indexPrimaryType, a: _createdAtStart, c: eagerInstances).
@file:OptIn(KoinInternalApi::class)

package app.di.modules

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

internal fun Module.a(factory: InstanceFactory<*>) = indexPrimaryType(factory)

internal val Module.a: Boolean get() = koin.KoinInternals.createdAtStart(this)

internal val Module.c: HashSet<SingleInstanceFactory<*>> get() = eagerInstances
