/*
 * Checks that concat joins strings and ints in argument order, writing -1 and 20 as decimals.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextConcatTest {
    @Test
    public void concatWritesPartsInOrderWithDecimalInts() {
        assertEquals("a-1b20c", TextConcat.concat("a", -1, "b", 20, "c").toString());
    }
}
