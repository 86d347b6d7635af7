/*
 * Shows a radio settings dialog whose toggle buttons mirror shared app state and whose rows open
 * two further dialogs. The view binding and both sub-dialogs sit in kotlin.Lazy holders built in
 * the constructor, and getBinding reads the binding through getValue. onCreate sets the content
 * view, subscribes observers that push state-flow changes into button selection and the RDS group,
 * and attaches the click listeners. show then re-reads current flow values plus the model's data
 * and cache, so the controls match state whenever the dialog opens. Losing window focus cancels
 * the dialog.
 */
package app.dab.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.example.dabclient.R;
import com.example.dabclient.fragment.RadioFragment;
import databinding.SettingDialogOriginBinding;
import app.dab.viewmodel.RadioViewModel;
import app.storage.AppStateFlows;
import app.storage.FrequencyFormatter;
import app.band.adapter.CommonUtils;

/**
 * Listeners and observers in this package receive this instance and use its public model, binding
 * and lazy dialog fields directly, so those fields are the contract they depend on.
 */
public final class RadioSettingsDialog extends Dialog {
    /**
     * Click listeners write settings to it through updateSetting, show reads the RDS flag and
     * version text from it, and both sub-dialogs are given the same instance.
     */
    public final RadioViewModel model;
    /**
     * Passed as the owner in every observe call, so the state observers are tied to the fragment's
     * lifecycle rather than to this dialog's.
     */
    public final RadioFragment fragment;
    /**
     * Holds the SettingDialogOriginBinding produced by BindingInitializer.h. Read it through
     * getBinding rather than calling getValue and casting at each use.
     */
    public final kotlin.Lazy binding;
    /**
     * Holds the PtyDialog built by FirstDialogInitializer. The PTY set row's listener reads it
     * with getValue after dismissing this dialog.
     */
    public final kotlin.Lazy firstDialog;
    /**
     * Holds the AfParamDialog built by SecondDialogInitializer. The extra AF level row's listener
     * reads it with getValue after dismissing this dialog.
     */
    public final kotlin.Lazy secondDialog;

    /**
     * Runs when the dialog is first created. The getBinding call here is what first asks the lazy
     * holder for the views, and every later access uses the same binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);
        // Window sizing is applied here and again at the start of show, so it is in place both on
        // first creation and on each later reopening.
        CommonUtils.setDialogSizeDefault(this);
        // Each observer maps one Boolean flow onto one control: favorite to AF, connected to TA,
        // muted to LOC, enabled to ST, and sleep to the RDS group's visibility. The PTY button has
        // no observer; its state comes from show and from its own click listener.
        AppStateFlows.getFavoriteFlow().observe(this.fragment, new AfObserver(this));
        AppStateFlows.getConnectedFlow().observe(this.fragment, new TaObserver(this));
        AppStateFlows.getMutedFlow().observe(this.fragment, new LocObserver(this));
        AppStateFlows.getEnabledFlow().observe(this.fragment, new StObserver(this));
        AppStateFlows.getSleepFlow().observe(this.fragment, new RdsObserver(this));

        // The LOC listener sends the inverted selection to the model as weak_signal without
        // touching the button. The button's look in this dialog therefore changes only through the
        // muted-flow observer and show.
        getBinding().imageBtnLoc.setOnClickListener(new WeakSignalListener(this));
        getBinding().imageBtnSt.setOnClickListener(new StereoToggleListener(this));
        getBinding().imageBtnAf.setOnClickListener(new AfToggleListener(this));
        getBinding().imageBtnTa.setOnClickListener(new ToggleSelectListener(this));
        getBinding().imageBtnPty.setOnClickListener(new PtyToggleListener(this));
        // These two rows open the sub-dialogs. Each listener dismisses this dialog first, then
        // shows the first or second lazy dialog.
        getBinding().ptySetTotal.setOnClickListener(new FirstDialogOpenListener(this));
        getBinding().extraAfLevel.setOnClickListener(new SecondDialogOpenListener(this));
    }

    /**
     * Refreshes every control from current values on each opening. The PTY button and the PTY text
     * have no observer, so this is the only place in this class where they are set.
     */
    @Override
    public void show() {
        CommonUtils.setDialogSizeDefault(this);
        // On the first call, super.show leads to onCreate. The content view and listeners
        // therefore exist before the states below are written.
        super.show();

        // Set AF button state
        ImageButton af = getBinding().imageBtnAf;
        // Boolean.TRUE.equals treats a null flow value as false, so the button ends up unselected
        // instead of failing on unboxing. The same pattern is used for TA, LOC, ST and PTY.
        af.setSelected(Boolean.TRUE.equals(AppStateFlows.getFavoriteFlow().getValue()));

        // Set TA button state
        ImageButton ta = getBinding().imageBtnTa;
        ta.setSelected(Boolean.TRUE.equals(AppStateFlows.getConnectedFlow().getValue()));

        // Set LOC button state
        ImageButton loc = getBinding().imageBtnLoc;
        loc.setSelected(Boolean.TRUE.equals(AppStateFlows.getMutedFlow().getValue()));

        // Set ST button state
        ImageButton st = getBinding().imageBtnSt;
        st.setSelected(Boolean.TRUE.equals(AppStateFlows.getEnabledFlow().getValue()));

        // Set PTY button state
        ImageButton pty = getBinding().imageBtnPty;
        // Unlike the others, the PTY button's selection comes from the loading flow, and it is
        // refreshed only when the dialog opens.
        pty.setSelected(Boolean.TRUE.equals(AppStateFlows.getLoadingFlow().getValue()));

        // Set PTY text
        TextView noPtyText = getBinding().noPtyText;
        String[] ptyCodes = FrequencyFormatter.ptyNames;
        // The error code value is used as an index into ptyNames, so it must be a non-null Number
        // from 0 to ptyNames.length - 1. For example, a value of 3 shows ptyNames[3], and intValue
        // truncates any fractional part first.
        Object code = AppStateFlows.getErrorCodeFlow().getValue();
        noPtyText.setText(ptyCodes[((Number) code).intValue()]);

        // Show/hide RDS group
        Group rdsGroup = getBinding().isRds;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the RDS group takes no layout space
        // while the model's data is not initialized. RdsObserver later applies the same mapping
        // from the sleep flow.
        rdsGroup.setVisibility(this.model.getData().isInitialized ? 0 : 8);

        // Set version
        TextView version = getBinding().tvVersion;
        // The version text is taken from the model's cache on every show, so a changed cache value
        // appears the next time the dialog opens.
        version.setText(this.model.getCache().version);
    }

    /**
     * Stores the model and fragment, then wraps the binding and both sub-dialogs in kotlin.Lazy
     * holders. Their initializers capture this dialog and the constructor's context.
     */
    public RadioSettingsDialog(Context context, int themeResId, RadioViewModel model, RadioFragment fragment) {
        super(context, themeResId);
        this.model = model;
        this.fragment = fragment;

        // Initialize binding lazily
        final class BindingInitializer extends kotlin.jvm.internal.Lambda implements m8.a_2 {
            /**
             * Inflates setting_dialog_origin with no parent and attachToRoot false, then checks
             * the required child views in a fixed order. The first view found missing stops
             * construction with an exception.
             */
            @Override
            public Object h() {
                View root = RadioSettingsDialog.this.getLayoutInflater().inflate(R.layout.setting_dialog_origin, null, false);
                // id is set to each view's id before that view is looked up, so when a check fails
                // it still names the view that failed. For example, if the image_btn_pty lookup
                // gives null, the exception names image_btn_pty.
                int id = R.id.af_set_total;
                // Each lookup result is cast to the type the binding field expects. A view of
                // another type with this id fails here with ClassCastException, not at first use.
                ConstraintLayout af = (ConstraintLayout) l.m_2.f(root, R.id.af_set_total);
                if (af != null) {
                    id = R.id.cl_setting_content;
                    ConstraintLayout content = (ConstraintLayout) l.m_2.f(root, R.id.cl_setting_content);
                    if (content != null) {
                        id = R.id.extra_af_level;
                        ConstraintLayout afLevel = (ConstraintLayout) l.m_2.f(root, R.id.extra_af_level);
                        if (afLevel != null) {
                            id = R.id.extra_left_text;
                            TextView leftText = (TextView) l.m_2.f(root, R.id.extra_left_text);
                            if (leftText != null) {
                                id = R.id.extra_right_text;
                                TextView rightText = (TextView) l.m_2.f(root, R.id.extra_right_text);
                                if (rightText != null) {
                                    id = R.id.gl_1;
                                    Guideline gl1 = (Guideline) l.m_2.f(root, R.id.gl_1);
                                    if (gl1 != null) {
                                        id = R.id.image_btn_af;
                                        ImageButton imageAf = (ImageButton) l.m_2.f(root, R.id.image_btn_af);
                                        if (imageAf != null) {
                                            id = R.id.image_btn_loc;
                                            ImageButton imageLoc = (ImageButton) l.m_2.f(root, R.id.image_btn_loc);
                                            if (imageLoc != null) {
                                                id = R.id.image_btn_pty;
                                                ImageButton imagePty = (ImageButton) l.m_2.f(root, R.id.image_btn_pty);
                                                if (imagePty != null) {
                                                    id = R.id.image_btn_st;
                                                    ImageButton imageSt = (ImageButton) l.m_2.f(root, R.id.image_btn_st);
                                                    if (imageSt != null) {
                                                        id = R.id.image_btn_ta;
                                                        ImageButton imageTa = (ImageButton) l.m_2.f(root, R.id.image_btn_ta);
                                                        if (imageTa != null) {
                                                            id = R.id.is_rds;
                                                            Group isRds = (Group) l.m_2.f(root, R.id.is_rds);
                                                            if (isRds != null) {
                                                                id = R.id.loc_set_total;
                                                                ConstraintLayout loc = (ConstraintLayout) l.m_2.f(root, R.id.loc_set_total);
                                                                if (loc != null) {
                                                                    id = R.id.no_pty_text;
                                                                    TextView noPty = (TextView) l.m_2.f(root, R.id.no_pty_text);
                                                                    if (noPty != null) {
                                                                        id = R.id.pm_set_total;
                                                                        ConstraintLayout pm = (ConstraintLayout) l.m_2.f(root, R.id.pm_set_total);
                                                                        if (pm != null) {
                                                                            id = R.id.pm_text;
                                                                            TextView pmText = (TextView) l.m_2.f(root, R.id.pm_text);
                                                                            if (pmText != null) {
                                                                                id = R.id.pty_set_total;
                                                                                ConstraintLayout pty = (ConstraintLayout) l.m_2.f(root, R.id.pty_set_total);
                                                                                if (pty != null) {
                                                                                    id = R.id.pty_text;
                                                                                    TextView ptyText = (TextView) l.m_2.f(root, R.id.pty_text);
                                                                                    if (ptyText != null) {
                                                                                        id = R.id.st_set_total;
                                                                                        ConstraintLayout st = (ConstraintLayout) l.m_2.f(root, R.id.st_set_total);
                                                                                        if (st != null) {
                                                                                            // The inflated root must itself be a ScrollView, or
                                                                                            // this cast throws. It fills two of the binding
                                                                                            // constructor's arguments.
                                                                                            ScrollView scrollView = (ScrollView) root;
                                                                                            id = R.id.ta_set_total;
                                                                                            ConstraintLayout ta = (ConstraintLayout) l.m_2.f(root, R.id.ta_set_total);
                                                                                            if (ta != null) {
                                                                                                id = R.id.tv_version;
                                                                                                TextView version = (TextView) l.m_2.f(root, R.id.tv_version);
                                                                                                if (version != null) {
                                                                                                    id = R.id.v_l1;
                                                                                                    View l1 = l.m_2.f(root, R.id.v_l1);
                                                                                                    if (l1 != null) {
                                                                                                        id = R.id.v_l2;
                                                                                                        View l2 = l.m_2.f(root, R.id.v_l2);
                                                                                                        if (l2 != null) {
                                                                                                            id = R.id.v_l3;
                                                                                                            View l3 = l.m_2.f(root, R.id.v_l3);
                                                                                                            if (l3 != null) {
                                                                                                                id = R.id.v_l4;
                                                                                                                View l4 = l.m_2.f(root, R.id.v_l4);
                                                                                                                if (l4 != null) {
                                                                                                                    id = R.id.v_l5;
                                                                                                                    View l5 = l.m_2.f(root, R.id.v_l5);
                                                                                                                    if (l5 != null) {
                                                                                                                        id = R.id.v_l6;
                                                                                                                        View l6 = l.m_2.f(root, R.id.v_l6);
                                                                                                                        if (l6 != null) {
                                                                                                                            // Reached only when every lookup succeeded. The
                                                                                                                            // arguments must stay in the constructor's order,
                                                                                                                            // because several share a type and a swap would
                                                                                                                            // still compile but bind the wrong views.
                                                                                                                            return new SettingDialogOriginBinding(scrollView, af, content, afLevel, leftText, rightText, gl1, imageAf, imageLoc, imagePty, imageSt, imageTa, isRds, loc, noPty, pm, pmText, pty, ptyText, st, scrollView, ta, version, l1, l2, l3, l4, l5, l6);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after some lookup gave null. The failing id's resource name is
                // added to the message so the missing view can be identified.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            /**
             * Arity 0 for the Kotlin Lambda base, matching an h that takes no arguments.
             */
            BindingInitializer() {
                super(0);
            }
        }
        this.binding = x4.b_2.j(new BindingInitializer());

        // Initialize first and second dialogs lazily
        final class FirstDialogInitializer extends kotlin.jvm.internal.Lambda implements m8.a_2 {
            @Override
            public Object h() {
                // Uses the transparentDialog style and shares this dialog's model instance. The
                // context is the one captured from the constructor.
                return new PtyDialog(context, R.style.transparentDialog, RadioSettingsDialog.this.model);
            }

            FirstDialogInitializer() {
                super(0);
            }
        }
        // The PTY dialog is held here and handed out by this holder's getValue to
        // FirstDialogOpenListener.
        this.firstDialog = x4.b_2.j(new FirstDialogInitializer());

        final class SecondDialogInitializer extends kotlin.jvm.internal.Lambda implements m8.a_2 {
            @Override
            public Object h() {
                // Uses the transparentDialog style and shares this dialog's model instance, like
                // the PTY dialog.
                return new AfParamDialog(context, R.style.transparentDialog, RadioSettingsDialog.this.model);
            }

            SecondDialogInitializer() {
                super(0);
            }
        }
        this.secondDialog = x4.b_2.j(new SecondDialogInitializer());
    }

    /**
     * Every binding access in this class and its listeners goes through here. The cast holds
     * because BindingInitializer.h either returns a SettingDialogOriginBinding or throws.
     */
    public final SettingDialogOriginBinding getBinding() {
        return (SettingDialogOriginBinding) this.binding.getValue();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus reapplies the host's status bar appearance to this dialog. Losing focus
        // to any other window closes the dialog.
        if (hasFocus) {
            CommonUtils.applyHostStatusBarAppearance(this);
        } else {
            // Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs.
            cancel();
        }
    }
}
