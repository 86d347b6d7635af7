/*
 * Holds a named setting with a mutable enabled flag and an int value, and its equality and hash
 * cover all three fields.
 */
package app.band.adapter;

import java.util.Objects;

public final class SetItem {
    public final String name;
    /**
     * This flag takes part in equals and hashCode, so changing it alters the hash of an item
     * already stored in a hash-based collection.
     */
    public boolean enabled;
    public final int value;

    public SetItem(String name, boolean enable, int value) {
        this.name = name;
        this.enabled = enable;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SetItem) {
                SetItem other = (SetItem) o;
                if (Objects.equals(name, other.name) && enabled == other.enabled && value == other.value) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (name != null ? name.hashCode() : 0) * 31;
        // For example, a null name, enabled true and value 5 give (0 + 1) * 31 + 5 = 36.
        return (result + (enabled ? 1 : 0)) * 31 + value;
    }

    @Override
    public String toString() {
        return "SetItem(name=" + name + ", enable=" + enabled + ", value=" + value + ")";
    }
}
