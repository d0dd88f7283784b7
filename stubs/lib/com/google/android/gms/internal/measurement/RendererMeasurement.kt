// Stand-ins under R8 names for a measurement interface that TemplatePreviewRenderer implements
// (v3_2) and CardView's delegate (k3_2: d the background, e the card, x setShadowPadding).
package com.google.android.gms.internal.measurement

interface v3_2 {
    fun zza_3()
}

class k3_2(@JvmField val d: Any?, @JvmField val e: Any?) {
    fun x(left: Int, top: Int, right: Int, bottom: Int) {
        (e as? android.view.View)?.setPadding(left, top, right, bottom)
    }
}
