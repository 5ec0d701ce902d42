package internal;

/**
 * Selects entries; DEFAULT_VALUE is its shared value.
 */
public final class EntrySelector {
    public static final SelectorValue DEFAULT_VALUE = new SelectorValue();

    private EntrySelector() {
    }
}
