package markers;

/**
 * Marks a class that only holds static helpers.
 */
public interface Marker {
}
