// Stand-in for Coil's Coil object under its R8 name: j is imageLoader(context).
package u7;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static f5.l_2 j(Context context) {
        return new f5.l_2(coil.Coil.imageLoader(context));
    }
}
