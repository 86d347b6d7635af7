package app.model;

/**
 * One swatch of the text colour grid: the colour resource it shows and whether it is chosen.
 */
public final class ColorItem {
    public final int backgroundRes;
    public boolean selected;

    public ColorItem(int backgroundRes, boolean selected) {
        this.backgroundRes = backgroundRes;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ColorItem(backgroundRes=" + backgroundRes + ", selected=" + selected + ")";
    }
}
