/*
 * Read-only source of a float level and an enabled flag.
 */
package app.util2;

public interface ValueSource {
    float getLevel();

    boolean isEnabled();
}
