/*
 * Pulls numbers one at a time out of JSON text by walking its token stream. Each nextDouble call
 * enters and leaves arrays and objects, drops names and skips other values until it reaches a
 * number. The JsonReader's position is the only state, so successive calls return the numbers in
 * document order.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads the number tokens of JSON text in order, passing over the brackets, names and other values
 * around them.
 */
public final class JsonTokenReader {
    private final JsonReader reader;

    public JsonTokenReader(String json) {
        this.reader = new JsonReader(new StringReader(json));
        // a bare number is JSON text too
        this.reader.setLenient(true);
    }

    /**
     * The next number; throws IllegalStateException when the text holds no more.
     */
    public double nextDouble() {
        try {
            while (true) {
                // Example: for {"a":[3,"x",4]}, the first call enters the object, drops the name,
                // enters the array and returns 3. The second call skips "x" and returns 4.
                switch (reader.peek()) {
                    case NUMBER:
                        return reader.nextDouble();
                    case BEGIN_ARRAY:
                        reader.beginArray();
                        break;
                    case END_ARRAY:
                        reader.endArray();
                        break;
                    case BEGIN_OBJECT:
                        reader.beginObject();
                        break;
                    case END_OBJECT:
                        reader.endObject();
                        break;
                    case NAME:
                        reader.nextName();
                        break;
                    case END_DOCUMENT:
                        // For [1,2], the third call reaches this after closing the array.
                        throw new IllegalStateException("No number left in the JSON text");
                    default:
                        // Strings, booleans and nulls are skipped whole.
                        reader.skipValue();
                }
            }
        } catch (IOException e) {
            // Wraps the reader's checked exception, for example from malformed text, so callers
            // deal with one unchecked type.
            throw new IllegalStateException(e);
        }
    }
}
