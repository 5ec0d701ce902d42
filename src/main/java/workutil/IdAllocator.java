/*
 * The private constructor prevents instances; only the class object itself is used.
 */
package workutil;

/**
 * Allocates WorkManager's ids: its class object is the lock under which AlarmScheduler reads and
 * advances the next_alarm_manager_id counter.
 */
public final class IdAllocator {
    private IdAllocator() {
    }
}
