/*
 * Holds the locals of a suspended concept-image draw so the draw can resume. The canvas, concept,
 * context, image Uri, layer transform and pixel size live in fields, result takes the value the
 * awaited step returned, and invokeSuspend calls drawConceptImage again with this object.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preview.TemplatePreviewRenderer;
import ixvelio.app.magiccut.data.template.Concept;
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo;

// Suspension state of TemplatePreviewRenderer.drawConceptImage.
public final class ConceptRenderContinuation extends ContinuationImpl {
    public Canvas canvas;
    public Concept concept;
    public Context context;
    public Uri uri;
    public LayerTransformInfo transformInfo;
    public int width;
    public int height;
    public Object result;
    public int label;
    public final TemplatePreviewRenderer renderer;

    public ConceptRenderContinuation(TemplatePreviewRenderer renderer, Continuation completion) {
        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags a resume, and the four other arguments go in as null because
        // this object's fields hold them.
        label |= Integer.MIN_VALUE;
        return renderer.drawConceptImage(null, null, null, null, this);
    }
}
