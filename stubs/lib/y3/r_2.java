// Stand-in for androidx.navigation's NavController (with NavHostFragment's fragment navigator)
// under its R8 names: a is the context, c the start destination, g the back queue; c(id) finds a
// destination, k navigates to it, m pops the back stack, b tells destination listeners (none).
// Destinations are fragments shown in one container, whose view holds this controller as its tag.
package y3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class r_2 {
    public final Context a;
    public final b0_2 c;
    public final kotlin.collections.ArrayDeque<l_2> g = new kotlin.collections.ArrayDeque<>();
    private final b0_2[] destinations;
    private final FragmentManager fragmentManager;
    private final int containerId;

    /** A host in activity's view containerId: the first destination is the start. */
    public r_2(FragmentActivity activity, int containerId, b0_2... destinations) {
        this.a = activity;
        this.c = destinations[0];
        this.destinations = destinations;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
        // NavHostFragment stores its controller under a keyed tag; this takes the plain tag,
        // replacing any already set.
        activity.findViewById(containerId).setTag(this);
        g.add(new l_2(c, activity.getIntent().getExtras()));
        // System back pops the fragment back stack: the queue follows it.
        fragmentManager.addOnBackStackChangedListener(() -> {
            while (g.size() > fragmentManager.getBackStackEntryCount() + 1) g.removeLast();
        });
        if (fragmentManager.findFragmentById(containerId) == null) {
            fragmentManager.beginTransaction().add(containerId, c.fragmentClass, null).commitNow();
        }
    }

    /** findNavController(fragment): the controller of the container that holds its view. */
    public static r_2 find(Fragment fragment) {
        for (ViewParent parent = fragment.requireView().getParent(); parent instanceof View; parent = parent.getParent()) {
            if (((View) parent).getTag() instanceof r_2) return (r_2) ((View) parent).getTag();
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    public b0_2 c(int destinationId) {
        for (b0_2 destination : destinations) {
            if (destination.id == destinationId) return destination;
        }
        return null;
    }

    public void k(b0_2 destination, Bundle arguments, i0_2 navOptions) {
        // navOptions is ignored, where NavController.navigate would apply its popUpTo, single-top
        // and animations.
        fragmentManager.beginTransaction().replace(containerId, destination.fragmentClass, arguments)
                .addToBackStack(String.valueOf(destination.id)).commit();
        g.add(new l_2(destination, arguments));
    }

    /** Pops back to destinationId (and it too when inclusive); false when it is not on the stack. */
    public boolean m(int destinationId, boolean inclusive, boolean saveState) {
        int index = g.size() - 1;
        while (index >= 0 && g.get(index).d.id != destinationId) index--;
        // NavController may pop the start destination and leave the host empty; here that is
        // refused with false.
        if (index < 0 || (inclusive && index == 0)) return false;
        int keep = inclusive ? index : index + 1;
        if (keep >= g.size()) return true;
        // saveState is ignored, where NavController would keep the popped entries' state for
        // restoring.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(keep - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        while (g.size() > keep) g.removeLast();
        return true;
    }

    /** The back stack changed: no destination-changed listeners are registered in this app. */
    public void b() {
    }

    /** popBackStack(): back to the previous destination. */
    public boolean popBackStack() {
        return g.size() > 1 && m(g.last().d.id, true, false);
    }
}
