/*
 * Keeps a fragment property in its arguments Bundle, which survives fragment recreation. Reads
 * fall back to a default, and writes create the Bundle if the fragment has none.
 */
package delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property kept in its arguments under [key] ([default] when unset; null removes it). */
class FragmentArgument<T>(private val kind: Int, private val key: String, private val default: T) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = (thisRef.arguments?.get(key) as T?) ?: default

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) = setValue(thisRef, value as Any?, null)

    /** setValue in R8's argument order, as Java calls it. */
    fun setValue(thisRef: Any, value: Any?, property: Any?) {
        val fragment = thisRef as Fragment
        // Creates and sets an empty Bundle when the fragment has no arguments yet, so the first
        // write always has somewhere to go.
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        // null removes the entry, so a later read returns default. Any other value goes through
        // e_2.J, which picks the Bundle put method from the value's type.
        if (value == null) arguments.remove(key) else com.bumptech.glide.e_2.J(key, value, arguments)
    }
}
