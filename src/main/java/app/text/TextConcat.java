package app.text;

public final class TextConcat {

    /**
     * Appends the five parts in order, writing both ints as decimal text.
     */
    public static StringBuilder concat(String a, int v1, String b, int v2, String c) {
        return new StringBuilder()
                .append(a)
                .append(v1)
                .append(b)
                .append(v2)
                .append(c);
    }
}
