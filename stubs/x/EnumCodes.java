package x;

/**
 * Stand-in for the shrunk build's enum helper: a 1-based enum code (ordinal + 1, 0 for null) to
 * the ordinal that a switch takes as its case.
 */
public final class EnumCodes {
    private EnumCodes() {
    }

    public static int toOrdinal(int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }
}
