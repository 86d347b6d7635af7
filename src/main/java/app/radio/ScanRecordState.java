/*
 * Records whether a scan is running and when it started, with value equality over both fields.
 */
package app.radio;

import app.gradienttext.StringBuilderFactory;
public final class ScanRecordState {
    public boolean isScanning;
    public long startTime;

    public ScanRecordState(boolean isScanning, long startTime, int mask) {
        // Mask bit 1 replaces the isScanning argument with false and bit 2 replaces startTime with
        // 0; mask 3, used by the no-argument constructor and both initializers, gives false and 0
        // whatever is passed.
        isScanning = (mask & 1) != 0 ? false : isScanning;
        startTime = (mask & 2) != 0 ? 0 : startTime;
        this.isScanning = isScanning;
        this.startTime = startTime;
    }

    public ScanRecordState() {
        this(false, 0L, 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScanRecordState) {
                ScanRecordState scanRecordState = (ScanRecordState) obj;
                if (this.isScanning == scanRecordState.isScanning) {
                    if (this.startTime == scanRecordState.startTime) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean scanning = this.isScanning;
        int result = scanning ? 1 : 0;
        if (scanning) {
            result = 1;
        }
        long time = this.startTime;
        // The long's high half is folded into its low half, as Long.hashCode does; example: true
        // and 5 give 31 + 5 = 36.
        return (result * 31) + (int) (time ^ time >>> 32);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("ScanRecordState(isScanning=").append(this.isScanning)
                .append(", startTime=").append(this.startTime).append(")").toString();
    }
}
