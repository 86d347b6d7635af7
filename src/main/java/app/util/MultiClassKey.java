/*
 * Key made of two required classes and an optional third, with equals and hashCode over all three
 * so that it can index hash-based maps.
 */
package app.util;

import app.gradienttext.StringBuilderFactory;
public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiClassKey() {
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a subclass instance never equals a MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) return false;
        MultiClassKey that = (MultiClassKey) o;

        // first and second are dereferenced without a null check, so they must be set before
        // equals or hashCode is called; only third may be null.
        if (!this.first.equals(that.first)) return false;
        if (!this.second.equals(that.second)) return false;
        return com.bumptech.glide.util.Util.bothNullOrEqual(this.third, that.third);
    }

    public int hashCode() {
        int result = this.first.hashCode();
        result = 31 * result + this.second.hashCode();
        // A null third contributes 0, which matches bothNullOrEqual treating two nulls as equal.
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("MultiClassKey{first=");
        StringBuilder sb = builder;
        sb.append(this.first);
        sb.append(", second=");
        sb.append(this.second);
        sb.append('}');
        return sb.toString();
    }
}
