/*
 * Epoxy model for a HomeCarouselView row that carries a list of nested models and its padding.
 * Callers fill it through the chained models() and padding() setters, which record in setFlags
 * which attributes were given. c throws if the list was never set, and h builds the view with full
 * width and wrapped height. f pushes every attribute onto the view through bindAttributes, while e
 * pushes only those that differ from the previously bound model. equals and hashCode cover the
 * list, padding and paddingDp_Int, so a change to any of them makes a different model.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.m_2;

import java.util.BitSet;
import java.util.List;

import hashing.HashCodes;

public final class HomeCarouselModel extends com.airbnb.epoxy.EpoxyModelR8 implements GeneratedModel {
  public List models;

  // Bit 0: models, 1: padding, 3: numViewsToShowOnScreen, 4: initialPrefetchItemCount, 5: paddingRes, 6: paddingDp
  public final BitSet setFlags = new BitSet(7);

  /**
   * padding stays null until padding() is called. paddingDp_Int defaults to -1, and that is the
   * value bindAttributes passes to setPaddingDp when no padding is given.
   */
  public m_2 padding = null;
  public int paddingDp_Int = -1;

  @Override
  public final void a(Object o, int position) {
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object o) {
    s(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(EpoxyController controller) {
    super.c(controller);
    d(controller);
    // A model built without calling models() fails here with an IllegalStateException.
    if (!setFlags.get(0)) {
        throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public final void e(EpoxyModel previousModel, Object o) {
    HomeCarouselView view = (HomeCarouselView) o;
    // With no earlier HomeCarouselModel to compare against, every attribute is bound. Otherwise
    // each attribute is rebound only if it changed.
    if (!(previousModel instanceof HomeCarouselModel)) {
      bindAttributes(view);

    } else {
      HomeCarouselModel that = (HomeCarouselModel) previousModel;
      BitSet propertiesThat = that.setFlags;
      // Padding follows the same priority as in bindAttributes: explicit padding first, then
      // paddingRes, then paddingDp. Example: the old model had bit 1 set and this one has none of
      // bits 1, 5 or 6, so the else-if branch resets the view with setPaddingDp(-1).
      if (setFlags.get(1)) {
        if (!propertiesThat.get(1)) {
          view.setPadding(padding);

        } else if ((padding != null) ? !padding.equals(that.padding) : that.padding != null) {
           view.setPadding(padding);
        }


      } else {
        if (!setFlags.get(5)) {
          if (setFlags.get(6)) {

            if (paddingDp_Int != that.paddingDp_Int) {
              view.setPaddingDp(paddingDp_Int);
            }

          } else if ((propertiesThat.get(1) || propertiesThat.get(5)) || propertiesThat.get(6)) {
             view.setPaddingDp(paddingDp_Int);
          }
        }
      }
      if (setFlags.get(3)) {

        if (Float.compare(0.0F, 0.0F) != 0) {
           view.setNumViewsToShowOnScreen(0.0F);
        }

      } else {
        // If neither bit 3 nor bit 4 is set here but the old model had one of them, the view is
        // reset with setNumViewsToShowOnScreen(0.0F).
        if (!setFlags.get(4)) {
          if ((propertiesThat.get(3) || propertiesThat.get(4))) {
             view.setNumViewsToShowOnScreen(0.0F);
          }
        }
      }
      // The list is compared with equals, so a new list with equal contents does not rebind the
      // nested models.
      if ((models != null) ? !models.equals(that.models) : that.models != null) {
         view.setModels(models);
      }
    }

  }

  @Override
  public final void f(Object o) {
    bindAttributes((HomeCarouselView) o);
  }

  /**
   * Full bind for a view. Exactly one padding setter runs (padding, else paddingRes 0, else
   * paddingDp_Int), setHasFixedSize(false) always runs, then one visible-count or prefetch setter
   * runs, and the models list is set last.
   */
  public final void bindAttributes(HomeCarouselView view) {
    if (setFlags.get(1)) {
      view.setPadding(padding);
    } else {
      if (setFlags.get(5)) {
        view.setPaddingRes(0);
      } else if (setFlags.get(6)) {
        view.setPaddingDp(paddingDp_Int);
      } else {
        // When no padding source was chosen, paddingDp_Int (default -1) still goes to
        // setPaddingDp, so every bind makes a padding call.
        view.setPaddingDp(paddingDp_Int);
      }
    }

    {
      view.setHasFixedSize(false);
    }
    if (setFlags.get(3)) {
      view.setNumViewsToShowOnScreen(0.0F);
    } else if (setFlags.get(4)) {
      view.setInitialPrefetchItemCount(0);
    } else {
      view.setNumViewsToShowOnScreen(0.0F);
    }
    view.setModels(models);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof HomeCarouselModel)) {
      return false;
    }

    HomeCarouselModel that = (HomeCarouselModel) o;
    // Equality covers models, padding and paddingDp_Int and then defers to the superclass.
    // setFlags is not compared.
    if ((models != null) ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    if ((padding != null) ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }

    if (Float.compare(0.0F, 0.0F) != 0) {
      return false;
    }

    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    return super.equals(o);
  }

  @Override
  public final int j(int position) {
    return position;
  }

  @Override
  public final int k() {
    return 0;
  }

  @Override
  public final EpoxyModel l(long p0) {
    super.l(p0);
    return this;
  }

  @Override
  public final int i() {
    // Throws because this view is built in code by h rather than inflated from a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View h(ViewGroup parent) {
    // The view is created in code and given MarginLayoutParams with MATCH_PARENT width and
    // WRAP_CONTENT height.
    View v = new HomeCarouselView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void r(Object o) {
    // clear() cancels a pending model build and drops the controller, so no build runs against the
    // recycled view.
    EpoxyRecyclerView view = (HomeCarouselView) o;
    view.clear();
  }

  @Override
  public final String toString() {
    return "HomeCarouselModel_{models_List=" + models + ", padding_Padding=" + padding
        + ", hasFixedSize_Boolean=false, numViewsToShowOnScreen_Float=0.0, initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int="
        + paddingDp_Int + "}" + super.toString();
  }

  @Override
  public final int hashCode() {
    // Starts from the superclass hash mixed by HashCodes.combine, then folds in models, padding,
    // four constant zeros for the fixed attributes and paddingDp_Int, multiplying by 31 at each
    // step. A null models or padding contributes 0.
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = 31 * (result + (models != null ? models.hashCode() : 0));
    // hasFixedSize, numViewsToShowOnScreen, initialPrefetchItemCount and paddingRes are fixed values
    result = 31 * (result + (padding != null ? padding.hashCode() : 0)) + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + paddingDp_Int;

    return result;
  }

  public HomeCarouselModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public HomeCarouselModel padding(m_2 padding) {
    // Choosing explicit padding clears the paddingRes and paddingDp bits so only one padding
    // source applies. onMutation runs before the field is written.
    setFlags.set(1);
    setFlags.clear(5);
    setFlags.clear(6);
    onMutation();
    this.padding = padding;
    return this;
  }

  public HomeCarouselModel models(List<? extends EpoxyModel<?>> models) {
    // Setting bit 0 is what lets the required-value check in c pass.
    setFlags.set(0);
    onMutation();
    this.models = models;
    return this;
  }
}
