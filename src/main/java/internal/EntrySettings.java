package internal;

/**
 * The settings that each entry of a group keeps.
 */
public class EntrySettings {
}
