package workmodel;

/**
 * The store of work specs; the foreground updater keeps the one its database hands out.
 */
public final class WorkSpecStore {
}
