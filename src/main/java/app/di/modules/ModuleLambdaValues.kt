package app.di.modules

import android.graphics.Color

/** The R8-grouped lambdas that other files read as members of ModuleLambda. */
object ModuleLambda {
    /** A colour string's value (the preview's outline colour). */
    @JvmField
    val lambdaFactory25: (String) -> Int = { Color.parseColor(it) }
}
