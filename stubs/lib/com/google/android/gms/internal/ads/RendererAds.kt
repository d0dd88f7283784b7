// Stand-ins for ads SDK interfaces under their R8 names that TemplatePreviewRenderer implements
// (yx, x90, zw0) and the type it calls zzn on (m80).
package com.google.android.gms.internal.ads

interface yx {
    fun zza_2(p0: Any?): Any?
}

interface x90 {
    fun zza(): Any
}

interface zw0 {
    fun zza(param1: Any?)
}

interface m80 {
    fun zzn()
}
