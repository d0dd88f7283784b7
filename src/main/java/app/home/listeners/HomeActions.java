/*
 * Runs a home-screen action chosen by variant. Each call builds a new HomeStartupAction with the
 * same activity and variant and returns that action's result as its own.
 */
package app.home.listeners;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;

/**
 * The home screen's actions (an R8 lambda group) as HomeStartupAction runs them: 0 opens the
 * picker, 1 gives the premium state, 2 runs the startup flow.
 */
public final class HomeActions implements kotlin.jvm.functions.Function0<Object> {
    public final HomeActivity activity;
    public final int variant;

    public HomeActions(HomeActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return new HomeStartupAction(activity, variant).invoke();
    }
}
