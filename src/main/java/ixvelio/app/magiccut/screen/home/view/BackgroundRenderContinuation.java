/*
 * Holds the locals of a suspended background draw so the draw can resume. The canvas, template,
 * context, background and pixel size are kept in fields, result receives the value the awaited
 * step produced, and invokeSuspend re-enters the renderer's drawBackground with this object.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preview.TemplatePreviewRenderer;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Template;

// Suspension state of TemplatePreviewRenderer.drawBackground.
public final class BackgroundRenderContinuation extends ContinuationImpl {
    public Canvas canvas;
    public Template template;
    public Context context;
    public Background background;
    public int width;
    public int height;
    public Object result;
    public int label;
    public final TemplatePreviewRenderer renderer;

    public BackgroundRenderContinuation(TemplatePreviewRenderer renderer, Continuation completion) {
        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume. The other arguments go in as
        // null because the saved fields carry the state.
        label |= Integer.MIN_VALUE;
        return renderer.drawBackground(null, null, null, this);
    }
}
