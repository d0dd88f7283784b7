// Stand-in: Timber's error log under the name the carried code uses.
package wl;

import timber.log.Timber;

public final class ErrorLogger {
    public static final ErrorLogger instance = new ErrorLogger();

    public void log(Throwable throwable) {
        Timber.e(throwable);
    }
}
