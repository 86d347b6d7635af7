/*
 * Packs arrays of BundleParcelable objects into one Bundle and rebuilds them. setArrayToBundle
 * stores a size entry plus one nested bundle per index, each carrying the item's class name.
 * fillArrayFromBundle and getArrayFromBundle read those entries back, find a creator for each item
 * with getBundleParcelableCreator and let it build the object. Creators are cached per ClassLoader
 * and class name in one shared map guarded by a lock.
 */
package android.car.base;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.HashMap;

public class BundleParcel {
    private static final String KEY_BP_ARRAY_ITEM_PREFIX = "__bp_item_";
    private static final String KEY_BP_ARRAY_SIZE = "__bp_size";
    private static final String KEY_BP_CLASS_NAME = "__bp_class_name";
    private static final String TAG = "BundleParcel";
    /**
     * Creators keyed first by ClassLoader, then by class name. It is only touched inside the
     * synchronized block in getBundleParcelableCreator, and entries are never removed.
     */
    private static final HashMap<ClassLoader, HashMap<String, BundleParcelable.Creator<?>>> mCreators = new HashMap<>();
    /**
     * Fills dst from the front and returns how many slots were written, capped by both the stored
     * size and dst.length. A bundle holding 5 items read into an array of 3 fills 3 slots and
     * returns 3. A null bundle returns 0 before dst is checked.
     */
    public static <T extends BundleParcelable> int fillArrayFromBundle(Bundle bundle, T[] dst, ClassLoader loader) {
        if (bundle == null) {
            return 0;
        }
        if (dst == null) {
            throw new IllegalArgumentException("array must not null!");
        }
        int realSize = bundle.getInt(KEY_BP_ARRAY_SIZE);
        int size = Math.min(realSize, dst.length);
        for (int i = 0; i < size; i++) {
            Bundle itemB = bundle.getBundle(KEY_BP_ARRAY_ITEM_PREFIX + i);
            String className = itemB.getString("__bp_class_name");
            T record = null;
            // An item bundle with no class name, as written for a null element, leaves a null
            // slot.
            if (!TextUtils.isEmpty(className)) {
                BundleParcelable.Creator<?> creator = getBundleParcelableCreator(className, loader);
                if (creator != null) {
                    record = (T) creator.createFromBundle(itemB);
                }
            }
            dst[i] = record;
        }
        return size;
    }

    /**
     * Returns the passed array when it is long enough, otherwise a new array of the same component
     * type sized to the stored count. Passing an empty Foo[] for 4 stored items returns a new
     * Foo[4]. Slots past the stored count in a longer array are left unchanged.
     */
    public static <T extends BundleParcelable> T[] getArrayFromBundle(Bundle bundle, T[] parcelables, ClassLoader loader) {
        if (bundle == null) {
            return null;
        }
        int realSize = bundle.getInt(KEY_BP_ARRAY_SIZE);
        if (parcelables.length < realSize) {
            parcelables = (T[]) Array.newInstance(parcelables.getClass().getComponentType(), realSize);
        }
        for (int i = 0; i < realSize; i++) {
            Bundle b = bundle.getBundle(KEY_BP_ARRAY_ITEM_PREFIX + i);
            // the class name is stored in each item bundle by setArrayToBundle
            String className = b != null ? b.getString("__bp_class_name") : null;
            T record = null;
            if (!TextUtils.isEmpty(className)) {
                BundleParcelable.Creator<?> creator = getBundleParcelableCreator(className, loader);
                if (creator != null) {
                    record = (T) creator.createFromBundle(b);
                }
            }
            parcelables[i] = record;
        }
        return parcelables;
    }

    /**
     * A null bundle, or one without the size entry, gives 0.
     */
    public static int getBundleParcelableArraySize(Bundle bundle) {
        if (bundle == null) {
            return 0;
        }
        return bundle.getInt(KEY_BP_ARRAY_SIZE);
    }

    /**
     * Returns the cached creator, or loads the class without initializing it and checks that it is
     * a BundleParcelable with a public static CREATOR of a Creator type. Only a non-null result is
     * cached. Every failure throws BadParcelableException and caches nothing, so the next call
     * tries again.
     */
    public static BundleParcelable.Creator<?> getBundleParcelableCreator(String name, ClassLoader loader) {
        HashMap<String, BundleParcelable.Creator<?>> map;
        BundleParcelable.Creator<?> creator;
        HashMap<ClassLoader, HashMap<String, BundleParcelable.Creator<?>>> creators = mCreators;
        synchronized (creators) {
            HashMap<String, BundleParcelable.Creator<?>> loaderMap = creators.get(loader);
            if (loaderMap == null) {
                HashMap<String, BundleParcelable.Creator<?>> newMap = new HashMap<>();
                creators.put(loader, newMap);
                map = newMap;
            } else {
                map = loaderMap;
            }
            creator = map.get(name);
            if (creator == null) {
                try {
                    Class<?> baseType = BundleParcelable.class;
                    Class<?> itemType = Class.forName(name, false, loader);
                    if (!baseType.isAssignableFrom(itemType)) {
                        throw new BadParcelableException("BundleParcelable protocol requires subclassing from BundleParcelable on class " + name);
                    }
                    Field f = itemType.getField("CREATOR");
                    // The value 8 is Modifier.STATIC; an instance field could not be read with
                    // f.get(null).
                    if ((f.getModifiers() & 8) == 0) {
                        throw new BadParcelableException("BundleParcelable protocol requires the CREATOR object to be static on class " + name);
                    } else if (BundleParcelable.Creator.class.isAssignableFrom(f.getType())) {
                        creator = (BundleParcelable.Creator) f.get(null);
                    } else {
                        throw new BadParcelableException("BundleParcelable protocol requires a BundleParcelable.Creator object called CREATOR on class " + name);
                    }
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "Illegal access when unmarshalling: " + name, e);
                    throw new BadParcelableException("IllegalAccessException when unmarshalling: " + name);
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "Class not found when unmarshalling: " + name, e);
                    throw new BadParcelableException("ClassNotFoundException when unmarshalling: " + name);
                } catch (NoSuchFieldException e) {
                    throw new BadParcelableException("BundleParcelable protocol requires a BundleParcelable.Creator object called CREATOR on class " + name);
                }
                if (creator != null) {
                    map.put(name, creator);
                } else {
                    throw new BadParcelableException("BundleParcelable protocol requires a non-null BundleParcelable.Creator object called CREATOR on class " + name);
                }
            }
        }
        return creator;
    }

    /**
     * Always returns a new Bundle. A null or empty list gives one with no size entry, which
     * readers count as 0 items. A null element still gets an empty item bundle, so indexes stay
     * contiguous.
     */
    public static Bundle setArrayToBundle(BundleParcelable[] list) {
        Bundle out = new Bundle();
        if (list == null || list.length == 0) {
            return out;
        }
        out.putInt(KEY_BP_ARRAY_SIZE, list.length);
        for (int i = 0; i < list.length; i++) {
            Bundle b = new Bundle();
            if (list[i] != null) {
                b.putString("__bp_class_name", list[i].getClass().getName());
                list[i].toBundle(b);
            }
            out.putBundle(KEY_BP_ARRAY_ITEM_PREFIX + i, b);
        }
        return out;
    }
}
