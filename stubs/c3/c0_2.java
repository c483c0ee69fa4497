/*
 * Stand-in for the ads measurement service's stored session values, kept in memory.
 */
package c3;

public final class c0_2 {
    private static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    /** A session must start. */
    public final Value m = new Value();
    /** The deferred deep link request completed. */
    public final Value u = new Value();
    /** The time of the last activity. */
    public final Value q = new Value();
    /** The session id. */
    public final Value r = new Value();
    /** The first-open referrer. */
    public final Value w = new Value();

    /** True when now is 30 minutes or more past the time in q. */
    public boolean E(long now) {
        return now - q.c() >= SESSION_TIMEOUT_MILLIS;
    }

    /** One stored value. */
    public static final class Value {
        public Object v;

        public void a(boolean flag) {
            v = flag;
        }

        public boolean b() {
            return Boolean.TRUE.equals(v);
        }

        public void b(long number) {
            v = number;
        }

        public long c() {
            return v == null ? 0L : (Long) v;
        }

        public String h() {
            return (String) v;
        }
    }
}
