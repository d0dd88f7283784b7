/*
 * Backs a property of an Epoxy controller. Every assignment, even of an equal value, stores the
 * value and then requests a model rebuild of that controller.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import com.airbnb.epoxy.EpoxyController;

import kotlin.reflect.KProperty;

/** A controller's property (adapterProperty, R8-merged by index) whose every change rebuilds the controller's models. */
public final class ControllerPropertyDelegate extends kotlin.properties.ObservableProperty {
    private final EpoxyController controller;

    public ControllerPropertyDelegate(Object initialValue, EpoxyController controller, int index) {
        super(initialValue);
        this.controller = controller;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        // This runs after the new value is stored, so the rebuild sees it.
        controller.requestModelBuild();
    }
}
