/*
 * getLong returns a boxed Long so that a missing value can be null.
 */
package workmodel;

/**
 * The Preference table: long values under keys.
 */
public interface PreferenceStore {
    Long getLong(String key);

    void insert(PreferenceEntry entry);
}
