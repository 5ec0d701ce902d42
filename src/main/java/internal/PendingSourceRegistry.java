/*
 * Shares a set of task sources with the lock object that guards it. HashSet is not thread-safe, so
 * every reader and writer has to synchronize on lock.
 */
package internal;

import java.util.HashSet;
import java.util.Set;

import tasks.TaskSource;

/**
 * The task sources whose tasks have not completed yet; changes to pendingSources hold lock.
 */
public final class PendingSourceRegistry {
    public final Object lock = new Object();
    public final Set<TaskSource> pendingSources = new HashSet<>();
}
