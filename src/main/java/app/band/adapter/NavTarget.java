/*
 * Fixed set of navigation destinations: two nested subclasses, Home and Settings, each expose a
 * shared instance and pass null for the marker argument, which the base constructor ignores.
 */
package app.band.adapter;

public abstract class NavTarget {
    public NavTarget(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final class Home extends NavTarget {
        public static final NavTarget.Home instance = new NavTarget.Home();

        public Home() {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
        }
    }

    public static final class Settings extends NavTarget {
        public static final NavTarget.Settings instance = new NavTarget.Settings();

        public Settings() {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
        }
    }
}
