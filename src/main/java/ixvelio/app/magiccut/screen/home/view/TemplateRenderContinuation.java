/*
 * Holds the locals of a suspended preview render so renderPreview can resume where it stopped.
 * These are the template, the context, the Bitmap and the Canvas drawing on it, and the Iterator
 * being walked. result takes the awaited value, and invokeSuspend re-enters renderPreview with
 * this object.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preview.TemplatePreviewRenderer;
import ixvelio.app.magiccut.data.template.Template;

// Suspension state of TemplatePreviewRenderer.renderPreview.
public final class TemplateRenderContinuation extends ContinuationImpl {
    public Template template;
    public Context context;
    public Bitmap bitmap;
    public Canvas canvas;
    public Iterator iterator;
    public Object result;
    public int label;
    public final TemplatePreviewRenderer renderer;

    public TemplateRenderContinuation(TemplatePreviewRenderer renderer, Continuation completion) {
        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags a resume. The other arguments go in as null and 0 because
        // the fields hold the real state.
        label |= Integer.MIN_VALUE;
        return renderer.renderPreview(null, null, 0, this);
    }
}
