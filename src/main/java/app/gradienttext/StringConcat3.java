/*
 * Joins three strings in order, and a null argument appears as the text null.
 */
package app.gradienttext;

public final class StringConcat3 {
    public static String concat(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }
}
