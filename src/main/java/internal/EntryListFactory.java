/*
 * A single factory method that turns a group, its index and an array of per-entry values into an
 * immutable collection of GroupEntry objects.
 */
package internal;

import com.google.common.collect.ImmutableCollection;

/**
 * Makes the entries of one group: groupIndex and group say which group, values holds a value per
 * entry.
 */
public interface EntryListFactory {
    ImmutableCollection<GroupEntry> createEntries(int groupIndex, EntryGroup group, int[] values);
}
