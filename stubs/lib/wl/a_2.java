// Stand-in: timber.log.Timber.Forest under its R8 name, handing on to Timber.
package wl;

import timber.log.Timber;

public final class a_2 {
    /** Timber.tag(tag): the tag of the next log call */
    public void j(String tag) {
        Timber.tag(tag);
    }

    /** Timber.d(message) */
    public void a(String message) {
        Timber.d(message);
    }

    /** Timber.e(throwable) */
    public void h(Throwable throwable) {
        Timber.e(throwable);
    }

    /** Timber.e(throwable, message) */
    public void e(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }
}
