/*
 * Observable-property delegate, starting from a null value, that asks a HomeCutoutEpoxyController
 * to rebuild its models after each assignment to the observed property.
 */
package ixvelio.app.magiccut.screen.home.view;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

// Rebuilds the controller's models whenever an observed property changes.
public final class ControllerBuildListener extends ObservableProperty {
    public final int propertyIndex;
    public final HomeCutoutEpoxyController controller;

    public ControllerBuildListener(HomeCutoutEpoxyController controller, int propertyIndex) {
        super(null);
        this.propertyIndex = propertyIndex;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int propertyIndex = this.propertyIndex;
        EpoxyController controller = this.controller;
        // Both branches call requestModelBuild, so every propertyIndex triggers a rebuild.
        // Kotlin's ObservableProperty calls afterChange on each set, so this happens even when the
        // new value equals the old one.
        switch (propertyIndex) {
            case 0:
                controller.requestModelBuild();
                return;
            default:
                controller.requestModelBuild();
                return;
        }
    }
}
