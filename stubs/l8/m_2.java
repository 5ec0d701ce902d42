package l8;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an obfuscated library registry (not on the class path): b holds its pairs; changes
 * to b hold the registry's lock.
 */
public class m_2 {
    public final List<Pair<?, ?>> b = new ArrayList<>();
}
