/*
 * A single shared instance is made at class load and returned by get(); tagFor adds the prefix, so
 * tagFor("Alarms") gives "WM-Alarms".
 */
package worklog;

/**
 * WorkManager's logger. Its tags carry the "WM-" prefix. Debug messages lie below its logging level
 * (INFO), so debug() takes none and writes nothing.
 */
public final class WorkLogger {
    private static final WorkLogger LOGGER = new WorkLogger();

    public static String tagFor(String name) {
        return "WM-" + name;
    }

    public static WorkLogger get() {
        return LOGGER;
    }

    public void debug() {
    }
}
