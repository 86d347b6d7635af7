/*
 * Observer of day/night changes. For each non-null value it logs the new model, calls
 * SkinManager.loadSkin with null, and launches a coroutine in the activity's lifecycle scope that
 * switches the theme through ThemeSwitchCoroutine.
 */
package app.host;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import app.radio.DayAndNight;
import com.example.dabclient.activity.RadioMain;
import com.example.skinlib.SkinManager;

public final class WallpaperUpdateObserver<T> implements Observer {
    public final RadioMain radioMain;

    public WallpaperUpdateObserver(RadioMain radioMain) {
        this.radioMain = radioMain;
    }

    @Override
    public void onChanged(Object o) {
        DayAndNight it = (DayAndNight) o;
        if (it != null) {
            String str = "监听到数据发生了跟新  " + it.dayAndNightModel;
            Intrinsics.checkNotNullParameter(str, "str");
            Log.d("WallPaperLog====  ===   0", str);
            SkinManager.getInstance().loadSkin(null);
            // The lifecycle scope ties the theme switch to the activity, so the switch is
            // cancelled if the activity is destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.radioMain), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ThemeSwitchCoroutine(this, it).switchTheme(continuation));
        }
    }
}
