// Stand-in: Timber's tree under the name the code uses; DEFAULT.error(e) is Timber.e(e).
package logging;

import timber.log.Timber;

public final class Logger {
    public static final Logger DEFAULT = new Logger();
    public static final Logger tree = DEFAULT;

    /** Timber.d(message). */
    public static void log(String message) {
        Timber.d(message);
    }

    public void error(Throwable throwable) {
        Timber.e(throwable);
    }
}
