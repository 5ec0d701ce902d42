/*
 * Joins start, first, middle, second and end, in that order, into a new StringBuilder, writing
 * each int as decimal text.
 */
package app.text;

public final class TextConcat {

    public static StringBuilder concat(String start, int first, String middle, int second, String end) {
        return new StringBuilder()
                .append(start)
                .append(first)
                .append(middle)
                .append(second)
                .append(end);
    }
}
