/*
 * Static helpers only; readFloat narrows the reader's next double to a float, losing precision.
 */
package parser;

import json.JsonTokenReader;

/**
 * Reads plain values from JSON.
 */
public final class JsonValues {
    private JsonValues() {
    }

    public static float readFloat(JsonTokenReader reader) {
        return (float) reader.nextDouble();
    }
}
