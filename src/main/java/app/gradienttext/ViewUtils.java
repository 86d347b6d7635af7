package app.gradienttext;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.t0_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import u0.d_2;
import v8.b1_2;
import v8.e1_2;
import v8.h0_2;
import v8.x_2;

public class ViewUtils {
    // bit 2 of flags means the interval was not given and falls back to 300 ms
    public static void throttleClick(View view, m8.a_2 supplier, int clickIntervalMillis, int flags) {
        if ((flags & 2) != 0) {
            clickIntervalMillis = 300;
        }
        // The view tag holds the last accepted click time. A non-Long tag counts as 0, so the
        // first click passes. abs makes the gap count in either clock direction.
        long currentTime = System.currentTimeMillis();
        Object tag = view.getTag();
        Long l = tag instanceof Long ? (Long) tag : null;
        if (Math.abs(currentTime - (l != null ? l.longValue() : 0)) < clickIntervalMillis) {
            return;
        }
        // This overwrites any other tag already set on the view.
        view.setTag(System.currentTimeMillis());
        supplier.h();
        Log.d(view.getClass().getSimpleName(), "click");
    }

    /**
     * One scope is cached per lifecycle. Racing threads settle through compareAndSet, and a loser
     * loops again and returns the stored scope.
     */
    public static final v1.i_2 getLifecycleCoroutineScope(v1.l_2 lifecycleOwner) {
        d_2.i(lifecycleOwner, "$this$lifecycleScope");
        androidx.lifecycle.c_2 lifecycle = lifecycleOwner.a();
        d_2.d(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl value;
        e1_2 mainDispatcher;
        do {
            value = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (value != null) {
                return value;
            }
            v8.q_2 job = n7.a_2.a(null, 1);
            x_2 dispatchers = h0_2.a;
            mainDispatcher = z8.m_2.a;
            e1_2 immediate = mainDispatcher.g0();
            f8.f_2 context = f8.f_2.b_2.a_2.d((b1_2) job, immediate);
            value = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.a_5.compareAndSet(null, value));
        // Only the thread whose scope was stored reaches this launch, so it runs once per
        // lifecycle.
        d8.d_2.m(value, mainDispatcher.g0(), 0, new v1.j_2(value, null), 2, null);
        return value;
    }

    /**
     * A missing or inaccessible field gives 0 after printing the trace. A null result fails
     * unboxing and also gives 0.
     */
    public static int getStaticIntField(Class<?> cls, String str) {
        int value;
        try {
            value = (Integer) getStaticFieldValue(cls, str);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }

    /**
     * Every matching mapper runs in list order, each one seeing the previous output. A mapper runs
     * only when the class fits and its a() returns true.
     */
    public static final Object mapData(r2.b_2 registry, Object obj) {
        d_2.h(registry, "<this>");
        d_2.h(obj, "data");
        List list = registry.b;
        int size = list.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                c8.e_2 pair = (c8.e_2) list.get(i);
                y2.b_2 mapper = (y2.b_2) pair.e;
                boolean matches = false;
                if (((Class) pair.f).isAssignableFrom(obj.getClass())) {
                    matches = mapper.a(obj);
                }
                if (matches) {
                    obj = mapper.b(obj);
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
     * The first decoder whose a() accepts the source wins, so list order is priority. An empty
     * list throws at once.
     */
    public static final <T> u2.e_2 findDecoder(r2.b_2 registry, T t, n9.i_2 bufferedSource, String str) {
        d_2.h(registry, "<this>");
        d_2.h(t, "data");
        d_2.h(bufferedSource, "source");
        List<u2.e_2> list = registry.d;
        int size = list.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                u2.e_2 decoder = list.get(i);
                if (decoder.a(bufferedSource, str)) {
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
     * The first entry whose class fits t and whose fetcher's a() accepts it is returned. If none
     * does, IllegalStateException is thrown.
     */
    public static final <T> w2.f_2<T> findFetcher(r2.b_2 registry, T t) {
        boolean matches;
        d_2.h(registry, "<this>");
        List list = registry.c;
        int size = list.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                c8.e_2 pair = (c8.e_2) list.get(i);
                w2.f_2 fetcher = (w2.f_2) pair.e;
                if (!((Class) pair.f).isAssignableFrom(t.getClass())) {
                    matches = false;
                } else {
                    matches = fetcher.a(t);
                }
                if (matches) {
                    return (w2.f_2<T>) pair.e;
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
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T requireNonNull(T t, Object obj) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    /**
     * For example, clampFloat(5, 0, 10) returns 5. NaN fails both comparisons and comes back
     * unchanged. If the minimum exceeds the maximum, results are the minimum or the maximum.
     */
    public static float clampFloat(float f, float f2, float f3) {
        if (f < f2) {
            return f2;
        }
        return f > f3 ? f3 : f;
    }

    /**
     * If i2 exceeds i3, values below i2 give i2 and all others give i3.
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
            return cls.getMethod(str, clsArr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null class or any reflection failure returns null. Callers cannot tell a missing field
     * from a field that holds null.
     */
    public static Object getStaticFieldValue(Class<?> cls, String str) {
        if (cls == null) {
            Log.e("ReflectUtils", "getStaticIntFieldValue clazz is null! fieldName=" + str);
            return null;
        }
        try {
            return cls.getField(str).get(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a null method or target, on any thrown exception, and for void or
     * null-returning methods. Exceptions are printed, not rethrown.
     */
    public static Object invokeMethod(Method method, Object obj, Object... objArr) {
        Object obj2 = null;
        if (!(method == null || obj == null)) {
            try {
                obj2 = method.invoke(obj, objArr);
                return obj2;
            } catch (InvocationTargetException e) {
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

    /**
     * Same rules as invokeMethod, but the receiver is null for static methods.
     */
    public static Object invokeStaticMethod(Method method, Object... objArr) {
        Object obj = null;
        if (method != null) {
            try {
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
        // Only a content scheme with media authority matches. A null URI returns false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Integer.MIN_VALUE in either dimension is rejected. Otherwise width up to 512 and height up
     * to 384 pass, including zero and negatives.
     */
    public static boolean isValidSize(int i, int i2) {
        return i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384;
    }

    public static final void logError(g3.g_2 logger, String tag, Throwable th) {
        d_2.h(th, "throwable");
        // 6 equals Log.ERROR. The error is passed on only when the logger's a() level is at or
        // below it.
        if (logger.a() <= 6) {
            logger.b(tag, 6, null, th);
        }
    }

    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // An existing hintText is kept. Otherwise the nearest t0_2 ancestor supplies it. The
        // connection is returned unchanged either way.
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof t0_2) {
                    editorInfo.hintText = ((t0_2) parent).a();
                    return inputConnection;
                }
            }
        }
        return inputConnection;
    }
}
