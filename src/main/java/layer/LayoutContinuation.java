/*
 * Continuation passed to LayerLayout.renderLayers. It holds canvas, bitmap and iterator between
 * suspensions. On resume it records the result, sets the top bit of flags and calls renderLayers
 * again with itself.
 */
package layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout;

public final class LayoutContinuation extends ContinuationImpl {
    public Canvas canvas;
    public Bitmap bitmap;
    public Iterator iterator;
    public Object result;
    public int flags;
    public final LayerLayout layout;

    public LayoutContinuation(LayerLayout layout, Continuation completion) {
        super(completion);
        this.layout = layout;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        // The first argument is null on every resume; only this object carries state back in.
        return this.layout.renderLayers(null, this);
    }
}
