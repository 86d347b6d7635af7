package app.json;

/**
 * Thrown for a text style that no effect draws.
 */
public final class UnknownStyleException extends RuntimeException {
}
