// Stand-in for an R8 grab-bag class under its R8 name: x is navigation's
// NavDestination.getDisplayName(context, id), the resource name of the id or the number.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.res.Resources;

public final class eq {
    private eq() {
    }

    public static String x(int id, Context context) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
