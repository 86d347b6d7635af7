package app.wallpaper;

/**
 * A storage root of the wallpaper browser: its kind (-1 the root list itself, 0 the built-in
 * pictures, 1 local storage, 2 a USB stick), its label and its path.
 */
public class ImageEntry {
    public final int type;
    public final String name;
    public final String path;

    public ImageEntry(int type, String name, String path) {
        this.type = type;
        this.name = name;
        this.path = path;
    }
}
