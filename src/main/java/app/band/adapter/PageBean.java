/*
 * Describes one pager page by the class FragmentPageAdapter instantiates for it; equality and
 * hashCode depend only on pageType, and a null pageType hashes to 0.
 */
package app.band.adapter;

public final class PageBean {
    public final Class<?> pageType;

    @Override
    public int hashCode() {
        Class<?> cls = this.pageType;
        if (cls != null) {
            return cls.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PageBean(type=" + this.pageType + ")";
    }

    public PageBean(Class<?> cls) {
        this.pageType = cls;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageBean) || !u0.d_2.c(this.pageType, ((PageBean) obj).pageType)) {
            return false;
        }
        return true;
    }
}
