// Stand-in for Coil's coil.request.Options under its R8 name: a is its context.
package p5;

import android.content.Context;

public final class m_2 {
    public Context a;
}
