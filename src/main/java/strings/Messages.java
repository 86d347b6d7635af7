/*
 * Joins text and an int: concat("index ", 3) gives "index 3".
 */
package strings;

/**
 * Builds exception messages.
 */
public final class Messages {
    private Messages() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
