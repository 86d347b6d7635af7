package strings;

/**
 * Finishes a toString() builder: appends the last value and the closing text.
 */
public final class StringCompleter {
    private StringCompleter() {
    }

    public static String complete(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
