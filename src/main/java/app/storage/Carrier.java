/*
 * Bundles an int code, an optional message, two untyped arguments, a notifier string and two flags
 * into one value object, which several AppStateFlows getters declare as their LiveValue element
 * type. The full constructor applies a bitmask of defaults, and the shorter constructors delegate
 * to it. equals, hashCode and toString all cover the same seven fields.
 */
package app.storage;

public final class Carrier {
    public final int code;
    public final String msg;
    public Object arg1;
    public Object arg2;
    public String notifier;
    public boolean forceUpdate;
    public boolean autoPlay;

    // defaultsMask 中置位的参数使用默认值
    public Carrier(int code, String msg, Object arg1, Object arg2, String notifier, boolean forceUpdate, boolean autoPlay, int defaultsMask) {
        // The parameters shadow the fields, so each mask bit overwrites its parameter before the
        // assignments below copy the parameters into the fields: bit 1 is code, 2 msg, 4 arg1, 8
        // arg2, 16 notifier, 32 forceUpdate and 64 autoPlay. For example, mask 3 gives code 0 and
        // msg null and keeps the rest.
        code = (defaultsMask & 1) != 0 ? 0 : code;
        msg = (defaultsMask & 2) != 0 ? null : msg;
        arg1 = (defaultsMask & 4) != 0 ? null : arg1;
        arg2 = (defaultsMask & 8) != 0 ? null : arg2;
        notifier = (defaultsMask & 16) != 0 ? null : notifier;
        forceUpdate = (defaultsMask & 32) != 0 ? false : forceUpdate;
        // The autoPlay bit forces true, not false, so its default differs from the forceUpdate
        // bit's.
        autoPlay = (defaultsMask & 64) != 0 ? true : autoPlay;
        this.code = code;
        this.msg = msg;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.notifier = notifier;
        this.forceUpdate = forceUpdate;
        this.autoPlay = autoPlay;
    }

    public Carrier(int code, String msg, Object arg1, Object arg2) {
        this(code, msg, arg1, arg2, null, false, true, 0);
    }

    public Carrier(int code, String msg, Object arg1, Object arg2, String notifier) {
        this(code, msg, arg1, arg2, notifier, false, true, 0);
    }

    /**
     * Mask 127 sets all seven bits, so the literal arguments are overridden; autoPlay ends up true
     * even though false is passed here.
     */
    public Carrier() {
        this(0, null, null, null, null, false, false, 127);
    }

    // 重写equals方法
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Carrier)) return false;
        
        Carrier that = (Carrier) other;
        // arg1, arg2, notifier, forceUpdate and autoPlay are mutable, so changing one of them
        // changes both this equality and hashCode, for example for a Carrier already used as a
        // hash key.
        return this.code == that.code
                && u0.d_2.c(this.msg, that.msg)
                && u0.d_2.c(this.arg1, that.arg1)
                && u0.d_2.c(this.arg2, that.arg2)
                && u0.d_2.c(this.notifier, that.notifier)
                && this.forceUpdate == that.forceUpdate
                && this.autoPlay == that.autoPlay;
    }

    // 重写hashCode方法
    @Override
    public int hashCode() {
        // Example: new Carrier(1, null, null, null) gives 1, then 31, 961, 29791 and 923521 across
        // the four null references, then 28629151 for forceUpdate false and 887503682 for autoPlay
        // true.
        int result = code;
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        result = 31 * result + (arg1 != null ? arg1.hashCode() : 0);
        result = 31 * result + (arg2 != null ? arg2.hashCode() : 0);
        result = 31 * result + (notifier != null ? notifier.hashCode() : 0);
        result = 31 * result + (forceUpdate ? 1 : 0);
        result = 31 * result + (autoPlay ? 1 : 0);
        return result;
    }
    
    // 重写toString方法
    @Override
    public String toString() {
        return "Carrier(code=" + code + ", msg=" + msg + ", arg1=" + arg1 + ", arg2=" + arg2 + 
               ", notifier=" + notifier + ", forceUpdate=" + forceUpdate + ", autoPlay=" + autoPlay + ")";
    }
}
