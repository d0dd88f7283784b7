// Stand-ins for lifecycle types under their R8 names that TemplatePreviewRenderer's merged members
// use: a0_2 LifecycleOwner (x getLifecycle), c0_2 LifecycleRegistry (f handleLifecycleEvent), o_2
// Lifecycle.Event, x0_2 ReportFragment's activity callbacks, y0_2 ReportFragment.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface a0_2 {
    fun x(): Lifecycle
}

class c0_2(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    fun f(event: o_2) = handleLifecycleEvent(event.event)
}

class o_2(val event: Lifecycle.Event)

/**
 * ReportFragment's callbacks dispatch lifecycle events; these do nothing.
 */
class x0_2 : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}

/**
 * Unlike ReportFragment, this fragment dispatches no lifecycle events.
 */
@Suppress("DEPRECATION")
class y0_2 : android.app.Fragment()
