/*
 * Singleton holder for the "data.main." key prefix, and it declares no keys beyond the prefix.
 */
package android.car.base;

public final class MainData{
    public static final MainData INSTANCE = new MainData();

    public static final String PREFIX = "data.main.";

    private MainData() {}
}
