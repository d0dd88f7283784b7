package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import com.airbnb.epoxy.EpoxyController;

import bi.PropertyRef;

/** A controller's property (adapterProperty, R8-merged by index) whose every change rebuilds the controller's models. */
public final class ControllerPropertyDelegate extends xh.ObservableDelegate {
    private final EpoxyController controller;

    public ControllerPropertyDelegate(Object initialValue, EpoxyController controller, int index) {
        super(initialValue);
        this.controller = controller;
    }

    @Override
    public void onPropertyChanged(PropertyRef property) {
        controller.requestModelBuild();
    }
}
