package internal;

/**
 * A value the entry selector shares.
 */
public final class SelectorValue {
}
