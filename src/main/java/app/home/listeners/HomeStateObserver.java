package app.home.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The home screen's state observers (an R8 lambda group): 3 shows the premium state on the pro badge. */
public final class HomeStateObserver implements Function1<Object, Unit> {
    public final HomeTemplateView host;
    public final int variant;

    public HomeStateObserver(HomeTemplateView host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Object premium) {
        host.setProBadgeIcon(Boolean.TRUE.equals(premium));
        return Unit.INSTANCE;
    }
}
