package model;

/**
 * One font of the picker: its file name, the absolute path it loads from, the text shown for it
 * and whether it is the chosen one.
 */
public final class FontItem {
    public String name;
    public String path;
    public String text;
    public boolean selected;

    public FontItem(String name, String path, String text, boolean selected) {
        this.name = name;
        this.path = path;
        this.text = text;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "FontItem(name=" + name + ", path=" + path + ", text=" + text + ", selected=" + selected + ")";
    }
}
