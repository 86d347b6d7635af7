package app.gradienttext;

public final class StringBuilderFactory {
    /**
     * Returns the builder itself, so callers can keep appending to it.
     */
    public static StringBuilder build(String str, int v, String stack) {
        StringBuilder textTransform = new StringBuilder();
        textTransform.append(str);
        textTransform.append(v);
        textTransform.append(stack);
        return textTransform;
    }
}
