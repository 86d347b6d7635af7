package car;

import android.car.base.CarDataManager;

import prefs.TypefaceSettings;

/**
 * The car settings that the font and text colour choices are kept in, read and written through the
 * car's data service.
 */
public final class CarSettings {
    public static CarDataManager carDataManager;
    /** The keys a typeface choice applied to every app is written under. */
    public static final String[] typefaceKeys = {TypefaceSettings.typefaceKey};
    /** The keys a colour choice applied to every app is written under. */
    public static final String[] colorKeys = {TypefaceSettings.getColorIndexKey()};

    private CarSettings() {
    }

    /** def when there is no car data manager or the key holds nothing. */
    public static String readSetting(String key, String def) {
        CarDataManager manager = carDataManager;
        return manager == null ? def : manager.getString(key, def);
    }
}
