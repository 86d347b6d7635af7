/*
 * Holds two string constants, OTA_FILE_NAME and OTA_IS_FIRST_BOOT; the latter is shaped like a
 * persistent Android system property name. Nothing here reads or writes either one.
 */
package android.car.base;

public final class FileAppManagerDefine {
    public static final FileAppManagerDefine INSTANCE;
    public static final String OTA_FILE_NAME = "_OTA_APP_";
    public static final String OTA_IS_FIRST_BOOT = "persist.car.system.is_first_boot";

    private FileAppManagerDefine() {
    }

    static {
        FileAppManagerDefine instance;
        instance = new FileAppManagerDefine();
        INSTANCE = instance;
    }
}
