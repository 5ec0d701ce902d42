/*
 * An immutable pair of a work spec id and its int system id, both set once in the constructor.
 */
package workmodel;

/**
 * A row of the SystemIdInfo table: the system id (alarm request code) given to a work spec.
 */
public final class SystemIdRecord {
    public final String workSpecId;
    public final int systemId;

    public SystemIdRecord(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
