// Stand-in for DividerItemDecoration under its R8 name (vertical); a, its divider, is set through setDrawable.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class u_2 extends DividerItemDecoration {
    public u_2(Context context) {
        super(context, VERTICAL);
    }

    public Drawable getA() {
        return getDrawable();
    }

    public void setA(Drawable drawable) {
        setDrawable(drawable);
    }
}
