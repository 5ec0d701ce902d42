package internal;

/**
 * A group whose entries an EntryListFactory makes.
 */
public class EntryGroup {
}
