/*
 * Observes a value and forwards it unchanged to a TemplateCallback built from the same host and
 * variant, casting that callback's result to Unit. One TemplateCallback is created per observer
 * and reused for every value.
 */
package app.home.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home screen's premium state observer: TemplateCallback under another name (one R8 lambda
 * group), whose variant 3 shows the premium state on the pro badge.
 */
public final class HomeStateObserver implements Function1<Object, Unit> {
    public final TemplateCallback callback;

    public HomeStateObserver(HomeTemplateView host, int variant) {
        this.callback = new TemplateCallback(host, variant);
    }

    @Override
    public Unit invoke(Object premium) {
        return (Unit) callback.invoke(premium);
    }
}
