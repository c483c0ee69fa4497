/*
 * Stand-in for the ads measurement service's log, one logger a level over android.util.Log.
 */
package c3;

import android.util.Log;

public final class S_2 {
    public final Logger f = new Logger(Log.ERROR);
    public final Logger i = new Logger(Log.WARN);
    public final Logger m = new Logger(Log.DEBUG);
    public final Logger n = new Logger(Log.VERBOSE);

    /** Writes a message and its arguments at one level. */
    public static final class Logger {
        private final int level;

        Logger(int level) {
            this.level = level;
        }

        public void b(String message) {
            Log.println(level, "Measurement", message);
        }

        public void c(Object arg, String message) {
            b(message + ": " + arg);
        }

        public void d(Object arg1, Object arg2, String message) {
            b(message + ": " + arg1 + ", " + arg2);
        }

        public void e(String message, Object arg1, Object arg2, Object arg3) {
            b(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }
    }
}
