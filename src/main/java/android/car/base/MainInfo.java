/*
 * Holds info keys under "info.main.", pairing MCU_PROTOCOL_VERSION with a StringData built on that
 * same key.
 */
package android.car.base;

public final class MainInfo {
    public static final MainInfo INSTANCE = new MainInfo();

    public static final String PREFIX = "info.main.";

    public static final String MCU_PROTOCOL_VERSION = PREFIX + "mcu_protocol_version";

    public static final StringData McuProtocolVersion = new StringData(MCU_PROTOCOL_VERSION, "");

    private MainInfo() {}
}
