/*
 * Contract for reading and writing values by key and DataType, plus a static holder for one
 * process-wide instance that Data consults on every get and set. Until setGlobal runs, Data reads
 * return their defaults and writes are dropped.
 */
package android.car.base;

public interface DataInterface {
    int INVALID_FLAG = -1;
    public static final Companion Companion = DataInterface.Companion.$$INSTANCE;

    Object getValueByType(String key, CarDataManager.DataType type, Object defValue);

    boolean setValueByType(String key, CarDataManager.DataType type, Object value, int flag);
    public final class Companion {
        public static final Companion $$INSTANCE = new Companion();
        private static DataInterface global;
        public static final int INVALID_FLAG = -1;

        private Companion() {
        }

        public final DataInterface getGlobal() {
            return global;
        }

        public final void setGlobal(DataInterface dataInterface) {
            global = dataInterface;
        }
    }
}
