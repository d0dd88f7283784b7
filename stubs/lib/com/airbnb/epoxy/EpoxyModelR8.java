// Stand-in: Epoxy's EpoxyModel and GeneratedModel with the R8 member names that the carried
// generated models override and call (a handlePreBind, b handlePostBind, c addTo, d
// addWithDebugValidation, e/f bind, h buildView, i getDefaultLayout, j getSpanSize, k getViewType,
// l id, r unbind, s validateStateHasNotChangedSinceAdded); each hands on to the real member.
package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;

public abstract class EpoxyModelR8<T> extends EpoxyModel<T> implements GeneratedModel<T> {
    public void a(Object view, int position) {
    }

    public void b(int position, Object view) {
    }

    /** addTo: the controller adds the model (package-private in Epoxy). */
    public void c(EpoxyController controller) {
        controller.addInternal(this);
    }

    protected final void d(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    public void e(EpoxyModel previousModel, Object view) {
        f(view);
    }

    public void f(Object view) {
    }

    public View h(ViewGroup parent) {
        return super.buildView(parent);
    }

    /**
     * Layout 0 unless a model overrides i; EpoxyModel itself declares getDefaultLayout abstract,
     * so every real model must name a layout.
     */
    public int i() {
        return 0;
    }

    public int j(int totalSpanCount) {
        return totalSpanCount;
    }

    public int k() {
        return super.getViewType();
    }

    public EpoxyModel l(long id) {
        super.id(id);
        return this;
    }

    public void r(Object view) {
    }

    protected final void s(int position, String message) {
        validateStateHasNotChangedSinceAdded(message, position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, T view, int position) {
        a(view, position);
    }

    @Override
    public final void handlePostBind(T view, int position) {
        b(position, view);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        c(controller);
    }

    @Override
    public final void bind(T view, EpoxyModel<?> previousModel) {
        e(previousModel, view);
    }

    @Override
    public final void bind(T view) {
        f(view);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        return h(parent);
    }

    @Override
    protected final int getDefaultLayout() {
        return i();
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return j(totalSpanCount);
    }

    @Override
    protected final int getViewType() {
        return k();
    }

    @Override
    public final EpoxyModel<T> id(long id) {
        return l(id);
    }

    @Override
    public final void unbind(T view) {
        r(view);
    }
}
