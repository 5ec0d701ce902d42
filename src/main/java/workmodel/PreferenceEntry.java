/*
 * An immutable value-and-key pair; the constructor takes the value first, then the key.
 */
package workmodel;

/**
 * A row of the Preference table: a long value stored under a key.
 */
public final class PreferenceEntry {
    public final long value;
    public final String key;

    public PreferenceEntry(long value, String key) {
        this.value = value;
        this.key = key;
    }
}
