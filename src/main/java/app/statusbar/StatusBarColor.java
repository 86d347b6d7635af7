/*
 * Value holder for the status bar transparency flag; equality, hashing and text all rest on its
 * single int.
 */
package app.statusbar;

import app.gradienttext.StringBuilderFactory;
public final class StatusBarColor {
    /**
     * Built from StatusBarStore's flag it holds 1 or 0; it is mutable, so changing it changes
     * equality and hash.
     */
    public int transparentStart;

    public StatusBarColor(int transparentStart) {
        this.transparentStart = transparentStart;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StatusBarColor) {
                StatusBarColor color = (StatusBarColor) other;
                if (this.transparentStart == color.transparentStart) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so equal colors always hash equal.
        return this.transparentStart;
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("StatusBarColor(transparentStart=").append(this.transparentStart).append(")").toString();
    }
}
