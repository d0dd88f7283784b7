/*
 * Casts its owner to TemplateNavigator and hands each received value to showTemplates as a raw
 * List, for every variant. An owner that is not a TemplateNavigator, or a non-null value that is
 * not a List, fails the cast.
 */
package callbacks;

import java.util.List;

import app.template.ui.TemplateNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The template screens' flow observers (an R8 lambda group): 27 hands the shared categories to the
 * screen's showTemplates.
 */
public class ReceiverCallback implements Function1<Object, Unit> {
    public final Object owner;
    public final int variant;

    public ReceiverCallback(Object owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Object value) {
        ((TemplateNavigator) owner).showTemplates((List) value);
        return Unit.INSTANCE;
    }
}
