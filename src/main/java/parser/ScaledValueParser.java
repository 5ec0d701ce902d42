/*
 * One call reads a value and applies the given scale; each implementation chooses the result type.
 */
package parser;

import json.JsonTokenReader;

/**
 * Reads a value from JSON and scales it.
 */
public interface ScaledValueParser {
    Object scaleValue(JsonTokenReader reader, float scale);
}
