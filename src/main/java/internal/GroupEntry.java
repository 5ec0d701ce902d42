/*
 * An immutable record tying one entry to its group, both by index and by reference, together with
 * its value, settings and label. All fields are set once in the constructor.
 */
package internal;

/**
 * Entry entryIndex of group groupIndex, with its value, settings and label.
 */
public final class GroupEntry {
    public final int groupIndex;
    public final EntryGroup group;
    public final int entryIndex;
    public final EntrySettings settings;
    public final int value;
    public final String label;

    public GroupEntry(int groupIndex, EntryGroup group, int entryIndex, EntrySettings settings, int value, String label) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.entryIndex = entryIndex;
        this.settings = settings;
        this.value = value;
        this.label = label;
    }
}
