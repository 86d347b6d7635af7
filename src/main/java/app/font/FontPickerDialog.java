/*
 * Builds a dialog for choosing a typeface and a text color. The constructor inflates a drawer
 * layout whose main pane lists fonts and whose right_content pane lists color styles, sizes the
 * window to a share of the screen, and fills both lists. Font entries come from two typeface
 * folders plus the regular sans-serif file named in /system/etc/fonts.xml, which
 * findSystemFontPath finds and refreshFontSelection reuses to mark the system font. onItemClick
 * keeps one font selected, and saveTypeface writes a chosen path to car settings and FontManager.
 * The fontAdapter and colorAdapter fields are shared by all these methods, are assigned only in
 * the constructor, and the dialog cancels itself whenever its window loses focus.
 */
package app.font;

import android.app.Dialog;
import android.car.base.CarDataManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemProperties;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dabclient.R;

import car.CarSettings;
import colorstyle.ColorStyles;
import app.config.SystemKeys;
import app.databinding.MainContentBinding;
import app.databinding.RightContentBinding;
import app.databinding.RootBinding;
import app.fonts.BaseBindingAdapter;
import app.fonts.ColorAdapter;
import app.fonts.FontAdapter;
import app.model.ColorItem;
import model.FontItem;
import settings.PreferenceStore;
import decoration.SpacingItemDecoration;
import prefs.TypefaceSettings;
import u0.d_2;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import org.xmlpull.v1.XmlPullParser;

public final class FontPickerDialog extends Dialog implements BaseBindingAdapter.ItemClickListener {
    public static final int VISIBLE_FLAG;
    public final String tag = FontPickerDialog.class.getSimpleName();
    /**
     * Drawable resource for the window background, chosen once in the constructor and unboxed
     * there, so it must end up non-null by then.
     */
    public final Integer backgroundResId;
    /**
     * Root binding assembled by hand in the constructor; mainContent and rightContent hold its two
     * child bindings for shorter access.
     */
    public RootBinding binding;
    public MainContentBinding mainContent;
    public RightContentBinding rightContent;
    /**
     * Font list adapter whose FontItem entries carry a selected flag that the constructor,
     * onItemClick and refreshFontSelection read and change.
     */
    public FontAdapter fontAdapter;
    /**
     * Color grid adapter holding ColorItem entries; clearColorSelection resets their selected
     * flags.
     */
    public ColorAdapter colorAdapter;

    /**
     * Every required view must be found before anything else runs: a missing one aborts
     * construction with a NullPointerException naming it. Only after all lookups pass are the
     * bindings, window size, both lists and the click listeners set up, in that order.
     */
    public FontPickerDialog(Context context, Integer backgroundResId, int flags) {
        super(context);
        // Only the bit with value 2 of flags is read. When it is set the window background is
        // font_layout_bg; otherwise the passed backgroundResId is used.
        this.backgroundResId = (flags & 2) != 0 ? Integer.valueOf(R.drawable.font_layout_bg) : backgroundResId;
        View rootView = LayoutInflater.from(context).inflate(R.layout.main_dialog, null, false);
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        View viewById = rootView.findViewById(R.id.main_content);
        // id always holds the resource id of the view being looked up, so whichever lookup returns
        // null, the exception thrown after the nested checks names that view; if apply_only is
        // missing, the message ends with its resource name.
        int id;
        if (viewById != null) {
            id = R.id.apply_all;
            ImageView applyAll = (ImageView) viewById.findViewById(R.id.apply_all);
            if (applyAll != null) {
                id = R.id.apply_only;
                ImageView applyOnly = (ImageView) viewById.findViewById(R.id.apply_only);
                if (applyOnly != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = (ImageView) viewById.findViewById(R.id.iv_back);
                    if (ivBack != null) {
                        id = R.id.iv_rest;
                        ImageView ivRest = (ImageView) viewById.findViewById(R.id.iv_rest);
                        if (ivRest != null) {
                            id = R.id.iv_rest_all;
                            ImageView ivRestAll = (ImageView) viewById.findViewById(R.id.iv_rest_all);
                            if (ivRestAll != null) {
                                id = R.id.iv_text_color_entrance;
                                ImageView ivTextColorEntrance = (ImageView) viewById.findViewById(R.id.iv_text_color_entrance);
                                if (ivTextColorEntrance != null) {
                                    // nv_ly is the one child that is not checked, so the binding
                                    // may receive null for it.
                                    HorizontalScrollView nvLy = (HorizontalScrollView) viewById.findViewById(R.id.nv_ly);
                                    id = R.id.rv_font_list;
                                    RecyclerView rvFontList = (RecyclerView) viewById.findViewById(R.id.rv_font_list);
                                    if (rvFontList != null) {
                                        ConstraintLayout mainRoot = (ConstraintLayout) viewById;
                                        MainContentBinding mainBinding = new MainContentBinding(mainRoot, applyAll, applyOnly, ivBack, ivRest, ivRestAll, ivTextColorEntrance, nvLy, rvFontList);
                                        View rightContentView = rootView.findViewById(R.id.right_content);
                                        if (rightContentView != null) {
                                            id = R.id.iv_color_apply_all;
                                            ImageView ivColorApplyAll = (ImageView) rightContentView.findViewById(R.id.iv_color_apply_all);
                                            if (ivColorApplyAll != null) {
                                                id = R.id.iv_color_rest;
                                                ImageView ivColorRest = (ImageView) rightContentView.findViewById(R.id.iv_color_rest);
                                                if (ivColorRest != null) {
                                                    id = R.id.iv_color_rest_all;
                                                    ImageView ivColorRestAll = (ImageView) rightContentView.findViewById(R.id.iv_color_rest_all);
                                                    if (ivColorRestAll != null) {
                                                        id = R.id.iv_enable_color_bg;
                                                        ImageView ivEnableColorBg = (ImageView) rightContentView.findViewById(R.id.iv_enable_color_bg);
                                                        if (ivEnableColorBg != null) {
                                                            id = R.id.rv_color_list;
                                                            RecyclerView rvColorList = (RecyclerView) rightContentView.findViewById(R.id.rv_color_list);
                                                            if (rvColorList != null) {
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) rightContentView;
                                                                RightContentBinding rightBinding = new RightContentBinding(constraintLayout, ivColorApplyAll, ivColorRest, ivColorRestAll, ivEnableColorBg, rvColorList);
                                                                // The inflated root serves both as the binding root
                                                                // and as the drawer layout.
                                                                RootBinding binding = new RootBinding((DrawerLayout) rootView, drawerLayout, mainBinding, rightBinding);
                                                                this.binding = binding;
                                                                // A scrim color of 0 is fully transparent, so
                                                                // opening the drawer does not shade the font list.
                                                                drawerLayout.setScrimColor(0);
                                                                MainContentBinding mainContentBinding = this.binding.mainContent;
                                                                d_2.g(mainContentBinding, "root.mainContent");
                                                                this.mainContent = mainContentBinding;
                                                                RightContentBinding rightContentBinding = this.binding.rightContent;
                                                                d_2.g(rightContentBinding, "root.rightContent");
                                                                this.rightContent = rightContentBinding;
                                                                this.setContentView(this.binding.rootView);
                                                                Window window = this.getWindow();
                                                                d_2.f(window);
                                                                double widthFactor;
                                                                double heightFactor;

                                                                // Orientation 2 is landscape. On a 1920x720
                                                                // landscape screen the window becomes 1344x432
                                                                // pixels; on a 1080x1920 portrait screen it becomes
                                                                // 972x960.
                                                                if (context.getResources().getConfiguration().orientation != 2) {
                                                                    widthFactor = 0.9;
                                                                    heightFactor = 0.5;
                                                                } else {
                                                                    widthFactor = 0.7;
                                                                    heightFactor = 0.6;
                                                                }
                                                                WindowManager.LayoutParams params = window.getAttributes();
                                                                // A dim amount of 0 leaves whatever is behind the
                                                                // dialog undimmed.
                                                                params.dimAmount = 0.0F;
                                                                params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthFactor);
                                                                params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightFactor);
                                                                window.setAttributes(params);
                                                                d_2.f(this.backgroundResId);
                                                                // Unboxing needs backgroundResId to be non-null,
                                                                // which holds when flags had the bit with value
                                                                // 2 set or a resource was passed.
                                                                window.setBackgroundDrawableResource(this.backgroundResId.intValue());
                                                                // The color pane takes half the dialog width, for
                                                                // example 672 pixels for a 1344-pixel-wide window.
                                                                this.rightContent.getRoot().getLayoutParams().width = (int) (params.width * 0.5F);
                                                                this.setCancelable(true);
                                                                RecyclerView fontListView = this.mainContent.rvFontList;
                                                                Context context2 = fontListView.getContext();
                                                                fontListView.setLayoutManager(new LinearLayoutManager(context2));
                                                                // font adapter
                                                                this.fontAdapter = new FontAdapter();
                                                                fontListView.setAdapter(this.fontAdapter);
                                                                // color adapter
                                                                RecyclerView colorListView = (RecyclerView) this.rightContent.rvColorList;
                                                                Log.i(this.tag, d_2.l("rvColorList ", this.rightContent.getRoot().getWidth()));
                                                                Context colorListContext = colorListView.getContext();
                                                                // Colors are laid out in a two-column grid.
                                                                colorListView.setLayoutManager(new GridLayoutManager(colorListContext, 2));
                                                                this.colorAdapter = new ColorAdapter();
                                                                colorListView.setAdapter(this.colorAdapter);
                                                                colorListView.addItemDecoration(new SpacingItemDecoration(15, 0));
                                                                // font adapter
                                                                Ref.ObjectRef localPath = new Ref.ObjectRef();
                                                                String storedPath = CarSettings.readSetting(TypefaceSettings.typefaceKey, TypefaceSettings.typefaceDefault);
                                                                localPath.element = storedPath;
                                                                // keep only the file name after the last '/'
                                                                String localFileName = storedPath.substring(storedPath.lastIndexOf('/') + 1);
                                                                localPath.element = localFileName;
                                                                // Keys are file names, so a later put with the same
                                                                // name replaces the earlier path: a file in the
                                                                // second folder overrides a same-named one in the
                                                                // first, and the fonts.xml entry overrides both.
                                                                HashMap<String, String> localFontPaths = new HashMap<>();
                                                                this.collectFontFiles("/data/ziqi/typeface", localFontPaths);
                                                                this.collectFontFiles("/system/ziqi/typeface", localFontPaths);
                                                                try {
                                                                    // typefaceDefault is overwritten only after the
                                                                    // stored setting was read above, so this
                                                                    // constructor's read fell back to the previous
                                                                    // default.
                                                                    String systemFontPath = this.findSystemFontPath();
                                                                    if (systemFontPath != null) {
                                                                        TypefaceSettings.typefaceDefault = systemFontPath;
                                                                        File systemFile = new File(systemFontPath);
                                                                        if (systemFile.exists()) {
                                                                            String getSystemFontName = systemFile.getName();
                                                                            d_2.g(getSystemFontName, "file.name");
                                                                            String getSystemFontPath = systemFile.getAbsolutePath();
                                                                            d_2.g(getSystemFontPath, "file.absolutePath");
                                                                            localFontPaths.put(getSystemFontName, getSystemFontPath);
                                                                        }
                                                                    }
                                                                } catch (Exception exception) {
                                                                    // A failure here only drops the system font entry;
                                                                    // the fonts already collected from the folders are
                                                                    // still listed.
                                                                    exception.printStackTrace();
                                                                }
                                                                ArrayList<FontItem> fontItems = new ArrayList<>();
                                                                // Map.forEach exists only from API level 24, so on
                                                                // older releases the font list stays empty.
                                                                if (Build.VERSION.SDK_INT >= 24) {
                                                                    // The list order follows HashMap iteration, not the
                                                                    // order in which the folders were scanned.
                                                                    localFontPaths.forEach(new FontPathConsumer(this, fontItems, localPath));
                                                                }
                                                                // setItems installs the built list, and setting
                                                                // listener to this routes item clicks to
                                                                // onItemClick.
                                                                BaseBindingAdapter fontAdapterRef = this.fontAdapter;
                                                                d_2.f(fontAdapterRef);
                                                                fontAdapterRef.setItems(fontItems);
                                                                fontAdapterRef.listener = this;
                                                                try {
                                                                    // When the stored name is "abolish_typeface", every
                                                                    // item whose path equals the regular sans-serif path
                                                                    // is marked selected; fonts.xml is parsed a second
                                                                    // time for this.
                                                                    if (((String) localPath.element).equals("abolish_typeface")) {
                                                                        String currentFontPath = this.findSystemFontPath();
                                                                        if (currentFontPath != null) {
                                                                            BaseBindingAdapter selectedFontAdapter = this.fontAdapter;
                                                                            Iterable fontItemList;
                                                                            if (selectedFontAdapter != null) {
                                                                                fontItemList = selectedFontAdapter.getItems();
                                                                            } else {
                                                                                fontItemList = null;
                                                                            }

                                                                            if (fontItemList != null) {
                                                                                Iterator fontIterator = fontItemList.iterator();

                                                                                while (fontIterator.hasNext()) {
                                                                                    FontItem fontItem = (FontItem) fontIterator.next();
                                                                                    if (fontItem.path.equals(currentFontPath)) {
                                                                                        fontItem.selected = true;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception exception) {
                                                                    exception.printStackTrace();
                                                                }
                                                                // refresh color adapter
                                                                BaseBindingAdapter colorAdapterRef = this.colorAdapter;
                                                                d_2.f(colorAdapterRef);
                                                                Iterable supportColors = ColorStyles.getStyles();
                                                                ArrayList<ColorItem> colorItems = new ArrayList<>();
                                                                // Selection is by position: a stored colorIndex of 2
                                                                // marks the third style, and a negative or too-large
                                                                // index marks none.
                                                                int selectedColorIndex = FontManager.getInstance().colorIndex;
                                                                ArrayList addedColors = new ArrayList<>();
                                                                int colorIndex = 0;

                                                                for (Object supportColor : supportColors) {
                                                                    int nextColorIndex = colorIndex + 1;
                                                                    // colorIndex can become negative only after int
                                                                    // overflow, which is reported as an index overflow
                                                                    // instead of wrapping around.
                                                                    if (colorIndex < 0) {
                                                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                                                        throw null;
                                                                    }

                                                                    // Each style is a Pair whose first value is taken as
                                                                    // the color integer.
                                                                    int colorValue = ((Number) ((kotlin.Pair) supportColor).getFirst()).intValue();
                                                                    if (colorItems.add(new ColorItem(colorValue, selectedColorIndex == colorIndex))) {
                                                                        addedColors.add(supportColor);
                                                                    }

                                                                    colorIndex = nextColorIndex;
                                                                }

                                                                colorAdapterRef.setItems(colorItems);
                                                                Log.i(this.tag, new StringBuilder("supportColor ").append(colorItems.size()).append(' ').append(colorItems).toString());
                                                                // Color clicks go to a separate ColorClickListener
                                                                // built with this dialog, not to onItemClick.
                                                                colorAdapterRef.listener = new ColorClickListener(this);
                                                                ImageView enableColorBg = (ImageView) this.rightContent.ivEnableColorBg;
                                                                // The background toggle starts in the state stored
                                                                // under color_bg_enable, which reads as false when
                                                                // nothing was stored.
                                                                enableColorBg.setSelected(PreferenceStore.Companion.getInstance(null).getBoolean("color_bg_enable", Boolean.FALSE).booleanValue());
                                                                // Zero elevation and a transparent shadow drawable
                                                                // together keep the drawer flat against the main
                                                                // pane; invalidate redraws it with the new shadow.
                                                                this.binding.drawerLayout.setDrawerElevation(0.0F);
                                                                DrawerLayout drawer = this.binding.drawerLayout;
                                                                // remove the drawer shadow
                                                                drawer.setDrawerShadow(new android.graphics.drawable.ColorDrawable(0), androidx.core.view.GravityCompat.END);
                                                                drawer.invalidate();
                                                                // Each button goes to ClickListenerBinder with its
                                                                // own code: 0 to 5 for the main pane, 6 to 9 for the
                                                                // color pane.
                                                                ClickListenerBinder.bind(this, (Integer) 0, this.mainContent.applyAll);
                                                                ClickListenerBinder.bind(this, (Integer) 1, this.mainContent.applyOnly);
                                                                ClickListenerBinder.bind(this, (Integer) 2, this.mainContent.ivRest);
                                                                ClickListenerBinder.bind(this, (Integer) 3, this.mainContent.ivRestAll);
                                                                ClickListenerBinder.bind(this, (Integer) 4, this.mainContent.ivBack);
                                                                ClickListenerBinder.bind(this, (Integer) 5, this.mainContent.ivTextColorEntrance);
                                                                ClickListenerBinder.bind(this, (Integer) 6, (ImageView) this.rightContent.ivColorApplyAll);
                                                                ClickListenerBinder.bind(this, (Integer) 7, (ImageView) this.rightContent.ivColorRestAll);
                                                                ClickListenerBinder.bind(this, (Integer) 8, (ImageView) this.rightContent.ivColorRest);
                                                                ClickListenerBinder.bind(this, (Integer) 9, (ImageView) this.rightContent.ivEnableColorBg);
                                                                drawer = this.binding.drawerLayout;
                                                                DrawerStateListener drawerListener = new DrawerStateListener();
                                                                drawer.addDrawerListener(drawerListener);
                                                                // Visibility 8 is GONE and 0 is VISIBLE. A view tag
                                                                // of "off", compared without case, hides the
                                                                // entrance even when the property leaves it visible.
                                                                boolean hideTextColor = SystemProperties.getBoolean(SystemKeys.hideTextColorKey, false);
                                                                ImageView textColorEntrance = this.mainContent.ivTextColorEntrance;
                                                                textColorEntrance.setVisibility(hideTextColor ? 8 : 0);
                                                                Object entranceTag = textColorEntrance.getTag();
                                                                if (entranceTag != null
                                                                        && StringsKt.equals((String) entranceTag, "off", true)) {
                                                                    textColorEntrance.setVisibility(8);
                                                                }
                                                                // Normal end of construction; every path that skips
                                                                // this return throws.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Reached when a child of right_content is missing; id
                                            // names the first one not found.
                                            throw new NullPointerException("Missing required view with ID: ".concat(rightContentView.getResources().getResourceName(id)));
                                        }

                                        // Reached when the layout has no right_content pane at
                                        // all.
                                        id = R.id.right_content;
                                        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached when a required child of main_content is missing; id names the first one not
            // found.
            throw new NullPointerException("Missing required view with ID: " + viewById.getResources().getResourceName(id));
        } else {
            id = R.id.main_content;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }

    /**
     * Treats Integer data as the clicked font position and keeps a single font selected: the
     * selected item found is cleared and refreshed with payload false, then the clicked item is
     * set and refreshed with payload true. Other data types are ignored. Clicking row 3 while row
     * 3 is already selected clears and resets it, so it ends selected after two change notices.
     */
    @Override
    public void onItemClick(Object data) {
        Integer lastSelectedIndex = null;
        int index = 0;
        Integer data2;
        if (data instanceof Integer) {
            data2 = (Integer) data;
        } else {
            data2 = null;
        }

        if (data2 != null) {
            int clickPosition = data2.intValue();
            BaseBindingAdapter fontAdapterLocal = this.fontAdapter;
            if (fontAdapterLocal != null) {
                Iterator<?> ite = fontAdapterLocal.getItems().iterator();
                // If several items are selected, only the last one's index is kept, so earlier
                // selected items stay selected.
                while (ite.hasNext()) {
                    FontItem fontItem = (FontItem) ite.next();
                    if (fontItem.selected) {
                        lastSelectedIndex = index;
                    }
                    ++index;
                }
            }

            // -1 stands for no selected item, in which case nothing is cleared before the clicked
            // item is set.
            int lastIndex = lastSelectedIndex != null ? lastSelectedIndex : -1;
            if (lastIndex != -1) {
                BaseBindingAdapter selectedAdapter = this.fontAdapter;
                d_2.f(selectedAdapter);
                ((FontItem) selectedAdapter.getItems().get(lastIndex)).selected = false;
                RecyclerView.Adapter previousAdapter = this.fontAdapter;
                if (previousAdapter != null) {
                    previousAdapter.notifyItemChanged(lastIndex, false);
                }
            }

            BaseBindingAdapter clickedAdapter = this.fontAdapter;
            d_2.f(clickedAdapter);
            ((FontItem) clickedAdapter.getItems().get(clickPosition)).selected = true;
            RecyclerView.Adapter currentAdapter = this.fontAdapter;
            if (currentAdapter != null) {
                currentAdapter.notifyItemChanged(((Number) data).intValue(), true);
            }
        }

    }

    /**
     * Looks up the regular (weight 400, normal style) font of the sans-serif family
     * in the system font configuration.
     */
    public final String findSystemFontPath() {
        // Walks /system/etc/fonts.xml with a pull parser, where event 1 is END_DOCUMENT, 2
        // START_TAG, 3 END_TAG and 4 TEXT. Returns null when the file is absent or no matching
        // font is found; read and parse errors close the stream and are rethrown unchecked.
        try {
            File file = new File("/system/etc/fonts.xml");
            if (!file.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(file);
            String fontPath = null;

            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(fis, "utf-8");

                search:
                while (true) {
                    // Resetting these at the top of the outer loop lets each sans-serif family be
                    // searched on its own: after that family's end tag the scan restarts, waiting
                    // for the next family named sans-serif.
                    int familyDepth = -1;
                    boolean inSansSerif = false;

                    while (true) {
                        if (parser.next() == 1) {
                            break search;
                        }

                        int eventType = parser.getEventType();
                        // Among non-start events only the end tag of the current sans-serif
                        // family, matched by name and depth, matters; text and other end tags are
                        // skipped.
                        if (eventType != 2) {
                            if (eventType != 3 || !inSansSerif || !d_2.c(parser.getName(), "family")
                                    || parser.getDepth() != familyDepth) {
                                continue;
                            }
                            // the sans-serif family ended, start searching again
                            break;
                        }

                        // A family start tag never counts as a font; it only records the depth and
                        // the flag when its name attribute is sans-serif.
                        if (d_2.c(parser.getName(), "family")) {
                            if (d_2.c(parser.getAttributeValue(null, "name"), "sans-serif")) {
                                familyDepth = parser.getDepth();
                                inSansSerif = true;
                            }
                            continue;
                        }

                        // A font without weight counts as 400 and without style as normal, so a
                        // bare font element inside the family matches.
                        if (inSansSerif && d_2.c(parser.getName(), "font")) {
                            String weight = parser.getAttributeValue(null, "weight");
                            if (weight == null) {
                                weight = "400";
                            }

                            String style = parser.getAttributeValue(null, "style");
                            if (style == null) {
                                style = "normal";
                            }

                            if (d_2.c(weight, "400") && d_2.c(style, "normal")) {
                                // The inner loop reads the font element's content: the first
                                // non-blank text, trimmed, becomes the file name, while reaching
                                // this font's end tag at the same depth, or the end of the
                                // document, gives null. Start tags nested inside the font are
                                // skipped.
                                int fontDepth = parser.getDepth();
                                String fontName;

                                while (true) {
                                    if (parser.next() != 1) {
                                        int innerType = parser.getEventType();
                                        if (innerType != 3) {
                                            if (innerType != 4) {
                                                continue;
                                            }

                                            String text = parser.getText();
                                            if (text == null) {
                                                fontName = null;
                                            } else {
                                                fontName = StringsKt.trim((CharSequence) text).toString();
                                            }

                                            if (fontName != null && fontName.length() != 0) {
                                                break;
                                            }
                                            continue;
                                        }

                                        if (!d_2.c(parser.getName(), "font") || parser.getDepth() != fontDepth) {
                                            continue;
                                        }
                                    }

                                    fontName = null;
                                    break;
                                }

                                // For a sans-serif family listing a weight-100 font and then a
                                // weight-400 font with text " B.ttf ", the first is passed over
                                // and the trimmed name B.ttf is the one used for fontPath. A null
                                // name lets scanning go on with the next font.
                                if (fontName != null && fontName.length() != 0) {
                                    fontPath = d_2.l("/system/fonts/", fontName);
                                    break search;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable error) {
                // The stream is closed before the error is rethrown.
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(fis, error);
                }
            }

            // Also reached through break search, so the stream is closed whether or not a match
            // was found.
            kotlin.io.CloseableKt.closeFinally(fis, null);
            return fontPath;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException or XmlPullParserException leave without a
            // throws clause; callers that catch Exception still catch them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Persists the font path and pushes it to FontManager. With applyToAll the path is written
     * under every key in CarSettings.typefaceKeys; otherwise it is written only under
     * TypefaceSettings.typefaceKey.
     */
    public final void saveTypeface(String path, boolean applyToAll) {
        FontManager fontManager = FontManager.getInstance();
        Objects.requireNonNull(fontManager);
        String key = TypefaceSettings.typefaceKey;
        // If CarSettings.carDataManager is null nothing is persisted, yet FontManager below is
        // still updated and notified.
        if (applyToAll) {
            String[] keys = CarSettings.typefaceKeys;

            for (String s : keys) {
                CarDataManager manager = CarSettings.carDataManager;
                if (manager != null) {
                    manager.setString(s, path);
                }
            }
        } else {
            CarDataManager manager = CarSettings.carDataManager;
            if (manager != null) {
                manager.setString(key, path);
            }
        }

        fontManager.setTypefacePath2(path);
        fontManager.notifyFontChanged(1);
    }

    /**
     * Clears every selected color item and redraws the whole grid. Selected items are gathered
     * into a separate list first, then reset; the redraw runs even when nothing was selected, and
     * any exception is printed and swallowed.
     */
    public final void clearColorSelection() {
        try {
            BaseBindingAdapter colorAdapterLocal = this.colorAdapter;
            if (colorAdapterLocal != null) {
                List localItems;
                ColorItem colorItem;
                Iterable localItemsAsIt = colorAdapterLocal.getItems();
                if (localItemsAsIt != null) {
                    List localItemsList = new ArrayList();
                    Iterable selectedItems = localItemsAsIt;

                    for (Object element : selectedItems) {
                        if (((ColorItem) element).selected) {
                            localItemsList.add(element);
                        }
                    }

                    localItems = localItemsList;
                } else {
                    localItems = null;
                }

                if (localItems != null) {
                    for (Object element : localItems) {
                        colorItem = (ColorItem) element;
                        colorItem.selected = false;
                    }
                }
            }

            RecyclerView.Adapter colorAdapterRef = this.colorAdapter;
            if (colorAdapterRef != null) {
                colorAdapterRef.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Resets the font list to the system default: every selected item is cleared, then items whose
     * path equals the regular sans-serif path from fonts.xml are marked, and the whole list
     * redraws. With no fonts.xml or no matching path, nothing stays selected. Only Exception is
     * caught, so any other Throwable rethrown by the parser escapes.
     */
    public final void refreshFontSelection() {
        try {
            BaseBindingAdapter fontAdapterLocal = this.fontAdapter;
            List localItems;
            FontItem fontItem;
            if (fontAdapterLocal != null) {
                Iterable localItemsAsIt = fontAdapterLocal.getItems();
                if (localItemsAsIt != null) {
                    List localItemsList = new ArrayList();
                    Iterable selectedItems = localItemsAsIt;

                    for (Object element : selectedItems) {
                        if (((FontItem) element).selected) {
                            localItemsList.add(element);
                        }
                    }
                    localItems = localItemsList;
                } else {
                    localItems = null;
                }

                if (localItems != null) {
                    for (Object element : localItems) {
                        fontItem = (FontItem) element;
                        fontItem.selected = false;
                    }
                }
            }

            String systemFontPath = this.findSystemFontPath();
            if (systemFontPath != null) {
                BaseBindingAdapter fontAdapterLocal2 = this.fontAdapter;
                if (fontAdapterLocal2 != null) {
                    Iterable selectedItems = fontAdapterLocal2.getItems();
                    if (selectedItems != null) {
                        for (Object first : selectedItems) {
                            fontItem = (FontItem) first;
                            if (fontItem.path.equals(systemFontPath)) {
                                fontItem.selected = true;
                            }
                        }
                    }
                }
            }

            RecyclerView.Adapter fontAdapterRef = this.fontAdapter;
            if (fontAdapterRef != null) {
                fontAdapterRef.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds each file in fontFileDir accepted by FontFileFilter to dest, keyed by file name and
     * mapped to its absolute path. listFiles returns null for a missing or unreadable folder,
     * which adds nothing; a name already in dest gets the new path.
     */
    public final void collectFontFiles(String fontFileDir, HashMap<String, String> dest) {
        File[] fontFiles = new File(fontFileDir).listFiles(FontFileFilter.INSTANCE);
        if (fontFiles != null) {
            for (File it : fontFiles) {
                String fontFileName = it.getName();
                d_2.g(fontFileName, "it.name");
                String fontFilePath = it.getAbsolutePath();
                d_2.g(fontFilePath, "it.absolutePath");
                dest.put(fontFileName, fontFilePath);
            }
        }
    }

    /**
     * Cancels the dialog as soon as its window loses focus, for example when another window comes
     * to the front; cancel also dismisses it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            this.cancel();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e) so their method
        // ends there; this method itself never returns normally.
        throw (T) thrown;
    }

    static {
        // VISIBLE_FLAG is assigned only here, as 0.
        VISIBLE_FLAG = 0;
    }
}
