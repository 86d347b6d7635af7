/*
 * Creates StringBuilder instances: create starts from one string, and build appends a string, an
 * int in decimal and a second string, so build("id=", 7, ";") holds "id=7;".
 */
package app.gradienttext;

public final class StringBuilderFactory {
    /**
     * A builder that starts with str.
     */
    public static StringBuilder create(String str) {
        return new StringBuilder(str);
    }

    public static StringBuilder build(String str, int v, String stack) {
        StringBuilder textTransform = new StringBuilder();
        textTransform.append(str);
        textTransform.append(v);
        textTransform.append(stack);
        return textTransform;
    }
}
