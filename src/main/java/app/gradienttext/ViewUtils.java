/*
 * Static helpers for views and app plumbing: click throttling kept in a view's tag, creation of a
 * lifecycle-bound coroutine scope, lookups over Coil's mappers, decoders and fetchers, reflection
 * wrappers that print errors and return null or 0 instead of throwing, range and null checks, and
 * filling in an input hint. The methods do not share state. getStaticIntField is built on
 * getStaticFieldValue.
 */
package app.gradienttext;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import u0.d_2;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public class ViewUtils {
    // bit 2 of flags means the interval was not given and falls back to 300 ms
    public static void throttleClick(View view, m8.a_2 supplier, int clickIntervalMillis, int flags) {
        if ((flags & 2) != 0) {
            clickIntervalMillis = 300;
        }
        long currentTime = System.currentTimeMillis();
        // The last accepted click time lives in the view's tag. A missing or non-Long tag counts
        // as 0, so the first click passes, and any other tag is overwritten when the click is
        // accepted.
        Object tag = view.getTag();
        Long l = tag instanceof Long ? (Long) tag : null;
        // With an interval of 300 and the last click at 1000, a click at 1200 has a gap of 200 and
        // is dropped, while one at 1300 passes. abs() also drops clicks when the clock has gone
        // back by less than the interval.
        if (Math.abs(currentTime - (l != null ? l.longValue() : 0)) < clickIntervalMillis) {
            return;
        }
        // The tag is written before supplier.h() runs, so the window starts even if that call
        // throws.
        view.setTag(System.currentTimeMillis());
        supplier.h();
        Log.d(view.getClass().getSimpleName(), "click");
    }

    public static final LifecycleCoroutineScope getLifecycleCoroutineScope(LifecycleOwner lifecycleOwner) {
        d_2.i(lifecycleOwner, "$this$lifecycleScope");
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        d_2.d(lifecycle, "lifecycle");
        // If another thread stores its scope first, compareAndSet fails and the loop reads that
        // stored scope and returns it, discarding the one built here.
        LifecycleCoroutineScopeImpl value;
        do {
            value = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
            if (value != null) {
                return value;
            }
            // A supervisor job keeps one failed child coroutine from cancelling the others, and
            // the immediate main dispatcher runs work at once when the caller is already on the
            // main thread.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
            CoroutineContext context = job.plus(immediate);
            value = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.getInternalScopeRef().compareAndSet(null, value));
        // Only the thread whose scope was stored reaches this registration, so it runs once per
        // lifecycle.
        value.register();
        return value;
    }

    public static int getStaticIntField(Class<?> cls, String str) {
        int value;
        try {
            // A missing field gives null here, and unboxing it throws. The catch turns that into
            // 0, as it does for a field whose value is not an Integer.
            value = (Integer) getStaticFieldValue(cls, str);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }

    /**
     * Every matching mapper runs in list order, each one seeing the previous output. A mapper runs
     * only when the class fits and its handles() returns true.
     */
    public static final Object mapData(coil.ComponentRegistry registry, Object obj) {
        d_2.h(registry, "<this>");
        d_2.h(obj, "data");
        List list = registry.getMappers$coil_base_release();
        // size is the last index, or -1 for an empty list, in which case the loop is skipped and
        // the data comes back unchanged.
        int size = list.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                Pair pair = (Pair) list.get(i);
                coil.map.Mapper mapper = (coil.map.Mapper) pair.getFirst();
                boolean matches = false;
                // The class check comes first, so handles() is only called with data of the
                // mapper's paired type.
                if (((Class) pair.getSecond()).isAssignableFrom(obj.getClass())) {
                    matches = mapper.handles(obj);
                }
                if (matches) {
                    obj = mapper.map(obj);
                }
                if (i2 > size) {
                    return obj;
                }
                i = i2;
            }
        }
        return obj;
    }

    /**
     * The first decoder whose handles() accepts the source wins, so list order is priority. An empty
     * list throws at once.
     */
    public static final <T> coil.decode.Decoder findDecoder(coil.ComponentRegistry registry, T t, okio.BufferedSource bufferedSource, String str) {
        d_2.h(registry, "<this>");
        d_2.h(t, "data");
        d_2.h(bufferedSource, "source");
        List<coil.decode.Decoder> list = registry.getDecoders$coil_base_release();
        int size = list.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                coil.decode.Decoder decoder = list.get(i);
                // Decoders see only the source and str. t is used just in the failure message.
                if (decoder.handles(bufferedSource, str)) {
                    return decoder;
                }
                if (i2 > size) {
                    break;
                }
                i = i2;
            }
        }
        throw new IllegalStateException(d_2.l("Unable to decode data. No decoder supports: ", t).toString());
    }

    /**
     * The first entry whose class fits t and whose fetcher's handles() accepts it is returned. If none
     * does, IllegalStateException is thrown.
     */
    public static final <T> coil.fetch.Fetcher<T> findFetcher(coil.ComponentRegistry registry, T t) {
        boolean matches;
        d_2.h(registry, "<this>");
        List list = registry.getFetchers$coil_base_release();
        int size = list.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                Pair pair = (Pair) list.get(i);
                coil.fetch.Fetcher fetcher = (coil.fetch.Fetcher) pair.getFirst();
                // handles() is only reached when t is an instance of the paired class. Because
                // t.getClass() is called, t must not be null.
                if (!((Class) pair.getSecond()).isAssignableFrom(t.getClass())) {
                    matches = false;
                } else {
                    matches = fetcher.handles(t);
                }
                if (matches) {
                    return (coil.fetch.Fetcher<T>) pair.getFirst();
                }
                if (i2 > size) {
                    break;
                }
                i = i2;
            }
        }
        throw new IllegalStateException(d_2.l("Unable to fetch data. No fetcher supports: ", t).toString());
    }

    public static int requireNonNegative(int i) {
        // Zero passes. Only negative values throw, and they carry no message.
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T requireNonNull(T t, Object obj) {
        if (t != null) {
            return t;
        }
        // The message is String.valueOf(obj), so a null obj gives the message "null".
        throw new NullPointerException(String.valueOf(obj));
    }

    /**
     * f2 is the lower bound and f3 the upper, so clampFloat(2.5f, 0f, 1f) returns 1f. A NaN f
     * fails both comparisons and is returned as it is.
     */
    public static float clampFloat(float f, float f2, float f3) {
        if (f < f2) {
            return f2;
        }
        return f > f3 ? f3 : f;
    }

    /**
     * The checks come in the same order as in clampFloat: clampInt(-3, 0, 10) returns 0.
     */
    public static int clampInt(int i, int i2, int i3) {
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }

    // searches only inside the direct children, not the view itself
    public static <T extends View> T findViewByIdRecursive(View view, int i) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // Each child's findViewById covers that child and its descendants, and children are tried
        // in index order, so the first hit wins. The cast to T is not checked here.
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View found = viewGroup.getChildAt(i2).findViewById(i);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static Method getMethodOrNull(Class<?> cls, String str, Class<?>... clsArr) {
        try {
            // getMethod finds only public methods, inherited ones included. Any failure is printed
            // and gives null.
            return cls.getMethod(str, clsArr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getStaticFieldValue(Class<?> cls, String str) {
        if (cls == null) {
            Log.e("ReflectUtils", "getStaticIntFieldValue clazz is null! fieldName=" + str);
            return null;
        }
        try {
            // getField finds only public fields, and get(null) works only for static ones. An
            // instance field throws, and the method returns null.
            return cls.getField(str).get(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeMethod(Method method, Object obj, Object... objArr) {
        Object obj2 = null;
        // A null method or target returns null without invoking anything. A failure also gives
        // null, as does a method that returns null or is void, so callers cannot tell these cases
        // apart.
        if (!(method == null || obj == null)) {
            try {
                obj2 = method.invoke(obj, objArr);
                return obj2;
            } catch (InvocationTargetException e) {
                // The target exception is the one thrown inside the invoked method, so that trace
                // is printed instead of the reflective wrapper's.
                Throwable targetException = e.getTargetException();
                if (targetException != null) {
                    targetException.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return obj2;
    }

    public static Object invokeStaticMethod(Method method, Object... objArr) {
        Object obj = null;
        if (method != null) {
            try {
                // A null receiver works only for static methods. An instance method throws here,
                // and the method returns null.
                obj = method.invoke(null, objArr);
                return obj;
            } catch (InvocationTargetException e) {
                Throwable targetException = e.getTargetException();
                if (targetException != null) {
                    targetException.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return obj;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // The scheme and the authority must match exactly, and a null uri gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isValidSize(int i, int i2) {
        // Integer.MIN_VALUE on either side is rejected. Otherwise width may be at most 512 and
        // height at most 384: (512, 384) passes and (513, 100) fails. Other negative values pass.
        return i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384;
    }

    public static final void logError(coil.util.Logger logger, String tag, Throwable th) {
        d_2.h(th, "throwable");
        // 6 equals Log.ERROR. The error is passed on only when the logger's level is at or
        // below it.
        if (logger.getLevel() <= 6) {
            logger.log(tag, 6, null, th);
        }
    }

    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // An existing hintText is kept. Otherwise the nearest WithHint ancestor supplies it. The
        // connection is returned unchanged either way.
        if (inputConnection != null && editorInfo.hintText == null) {
            // The walk ends once a parent is no longer a View, at the top of the view tree. A view
            // with no WithHint ancestor keeps a null hint.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    return inputConnection;
                }
            }
        }
        return inputConnection;
    }
}
