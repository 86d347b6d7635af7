package skin;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.WeakHashMap;

import colorstyle.ColorResourceCache;
import com.example.dabclient.R;
import control.WallpaperControl;
import model.ColorItem;

import app.font.FontManager;

/**
 * Inflates an activity's views (through AppCompat's delegate, so AppCompat widgets stay in place)
 * and keeps its text views, which follow the chosen typeface and text colour style: at inflation
 * and each time the skin manager tells of a font or colour change.
 */
public class SkinLayoutFactory implements LayoutInflater.Factory2, Observer {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private final Activity activity;
    private final List<WeakReference<TextView>> textViews = new ArrayList<>();
    private final Map<TextView, ColorStateList> ownColors = new WeakHashMap<>();
    private final List<WeakReference<WallpaperControl>> wallpapers = new ArrayList<>();

    public SkinLayoutFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Fragment tags and FragmentContainerView go to the activity's own fragment factory first.
        View view = activity.onCreateView(parent, name, context, attrs);
        if (view == null && activity instanceof AppCompatActivity) {
            view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        if (view == null) {
            view = createView(name, context, attrs);
        }
        if (view instanceof WallpaperControl) {
            wallpapers.add(new WeakReference<>((WallpaperControl) view));
        }
        if (view instanceof TextView) {
            textViews.add(new WeakReference<>((TextView) view));
            ownColors.put((TextView) view, ((TextView) view).getTextColors());
            applyStyle((TextView) view, true);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            if (name.indexOf('.') >= 0) {
                return inflater.createView(context, name, null, attrs);
            }
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(context, name, prefix, attrs);
                } catch (ClassNotFoundException e) {
                    // the next prefix
                }
            }
        } catch (ClassNotFoundException e) {
            // left to the inflater
        }
        return null;
    }

    /**
     * The chosen typeface (at inflation and on a font notice), and the text colour of the chosen
     * colour style; without a style the view keeps the colour its layout gave it.
     */
    private void applyStyle(TextView view, boolean withTypeface) {
        Typeface typeface = FontManager.getInstance().typeface;
        if (withTypeface && typeface != null) {
            view.setTypeface(typeface);
        }
        ColorItem color = ColorResourceCache.getCache().get(R.attr.support_text_color);
        if (color != null) {
            view.setTextColor(color.resourceId != 0 ? view.getContext().getColor(color.resourceId) : color.data);
        } else if (ownColors.get(view) != null) {
            view.setTextColor(ownColors.get(view));
        }
    }

    /**
     * A font notice (1) or a colour or background notice (2, 3) styles the activity's text views
     * again, the colour only unless the font changed, so views that show their own typeface (the
     * font picker's rows) keep it; a skin reload (null), as on a day/night switch, repaints the
     * wallpaper views for the current theme.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (arg == null) {
            for (WeakReference<WallpaperControl> reference : wallpapers) {
                WallpaperControl wallpaper = reference.get();
                if (wallpaper != null) {
                    wallpaper.applyWallpaper();
                }
            }
        }
        if (!(arg instanceof Integer)) {
            return;
        }
        for (WeakReference<TextView> reference : textViews) {
            TextView view = reference.get();
            if (view != null) {
                applyStyle(view, Integer.valueOf(1).equals(arg));
            }
        }
    }
}
