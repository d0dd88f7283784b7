// Stand-in for Epoxy's Carousel.Padding under its R8 name, with the home carousels' padding:
// 16dp at the sides and 8dp between items (what HomeTemplateUtils.calculateItemSize assumes).
package com.airbnb.epoxy;

import android.content.res.Resources;

public final class m_2 extends Carousel.Padding {
    /**
     * Fixed padding for every carousel; the library's Padding takes its sizes as constructor
     * arguments.
     */
    public m_2() {
        super(px(16), 0, px(16), 0, px(8));
    }

    private static int px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
