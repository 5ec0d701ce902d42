package l8;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an obfuscated library registry (not on the class path): pairs holds its pairs;
 * changes to pairs hold the registry's lock.
 */
public class PairRegistry {
    public final List<Pair<?, ?>> pairs = new ArrayList<>();
}
