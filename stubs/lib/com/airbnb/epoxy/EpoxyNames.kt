// Epoxy's EpoxyModel, GeneratedModel and EpoxyController under the R8 names that the carried code
// uses.
package com.airbnb.epoxy

typealias g0_2<T> = EpoxyModel<T>
typealias p0_2<T> = GeneratedModel<T>
typealias y_2 = EpoxyController
