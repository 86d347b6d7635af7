package com.example.dabclient.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.dabclient.MyApplication;
import com.example.dabclient.R;
import com.example.dabclient.fragment.LeftModuleFragment;

import app.band.adapter.FragmentPageAdapter;
import app.band.adapter.PageBean;
import app.dab.viewmodel.RadioViewModel;
import com.example.dabclient.common.bean.PageType;
import app.databinding.RightContainerBinding;
import app.dialog.MessageDialog;
import app.host.HostDialogObserver;
import app.host.PanelCloseClickListener;
import app.host.PanelOpenClickListener;
import app.host.ScanProgressObserver;
import app.host.SignalStrengthObserver;
import app.host.TabPageChangeCallback;
import app.host.TabSelectionListener;
import app.host.UsbHardwareObserver;
import app.radio.ui.CollectFragment;
import app.radio.ui.CommonFragment;
import app.radio.ui.PlatformFragment;
import app.radio.ui.SettingFragment;
import app.storage.AppStateFlows;
import databinding.HostBinding;

/**
 * The DAB screen: the now-playing panel (LeftModuleFragment) on the left; on the right the tabs and
 * their pages (programmes by type, by ensemble, announcement types). It shares the
 * app's one RadioViewModel and shows the announcement and scan-progress dialogs.
 */
public class HostActivity extends AppCompatActivity {
    private HostBinding binding;
    public MessageDialog dialog;
    private MessageDialog progressDialog;
    public ViewPager2 pageContainer;
    public int recoverPosition;
    public boolean foreground;
    /** A scan is due when the tuner becomes ready and no programme is known yet. */
    public boolean needScan = true;

    public static HostBinding getBinding(HostActivity activity) {
        return activity.binding;
    }

    /** Opens or closes the now-playing panel; the open button shows while it is closed. */
    public static void setPanelOpen(HostActivity activity, boolean open) {
        activity.binding.leftContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        activity.binding.panelOpen.setVisibility(open ? View.GONE : View.VISIBLE);
    }

    /** Shows or hides the panel's close button. */
    public static void setPanelVisible(HostActivity activity, boolean visible) {
        activity.binding.panelClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public RadioViewModel getRadioViewModel() {
        MyApplication application = (MyApplication) getApplication();
        return new ViewModelProvider(application, new ViewModelProvider.AndroidViewModelFactory(application)).get(RadioViewModel.class);
    }

    public MessageDialog getProgressDialog() {
        return progressDialog;
    }

    public boolean checkNeedScan() {
        return needScan && getRadioViewModel().getCache().getGridItems().isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_host, null, false);
        View right = ViewBindings.findChildViewById(root, R.id.right_container);
        binding = new HostBinding((ConstraintLayout) root, ViewBindings.findChildViewById(root, R.id.left_container),
                ViewBindings.findChildViewById(root, R.id.panel_open), ViewBindings.findChildViewById(root, R.id.panel_close),
                new RightContainerBinding((ConstraintLayout) right, ViewBindings.findChildViewById(right, R.id.tl_tab)),
                ViewBindings.findChildViewById(root, R.id.page_container));
        setContentView(root);
        dialog = new MessageDialog(this, null, 0, 6);
        progressDialog = new MessageDialog(this, null, 0, 6);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.left_container, new LeftModuleFragment()).commitNow();
        }
        pageContainer = binding.pageContainer;
        FragmentPageAdapter adapter = new FragmentPageAdapter(this);
        adapter.getPages().add(new PageBean(CommonFragment.class));
        adapter.getPages().add(new PageBean(PlatformFragment.class));
        adapter.getPages().add(new PageBean(CollectFragment.class));
        adapter.getPages().add(new PageBean(SettingFragment.class));
        pageContainer.setAdapter(adapter);
        // Every page is built at the start, so the favourites page hears each heart, not only the last one.
        pageContainer.setOffscreenPageLimit(adapter.getPages().size() - 1);
        pageContainer.registerOnPageChangeCallback(new TabPageChangeCallback(this));
        binding.rightContainer.tlTab.addOnTabSelectedListener(new TabSelectionListener(this));
        binding.panelOpen.setOnClickListener(new PanelOpenClickListener(this));
        binding.panelClose.setOnClickListener(new PanelCloseClickListener(this));
        AppStateFlows.getServiceStateFlow().observe(this, new HostDialogObserver<>(this));
        AppStateFlows.getVolumeFlow().observe(this, new ScanProgressObserver<>(this));
        AppStateFlows.getLastErrorFlow().observe(this, new SignalStrengthObserver<>(this));
        AppStateFlows.getReadyFlow().observe(this, new UsbHardwareObserver<>(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
        // As on the radio page: the view model starts the tuner connection if it isn't up.
        getRadioViewModel().setPageType(PageType.DAB_RADIO);
    }

    @Override
    protected void onPause() {
        foreground = false;
        super.onPause();
    }
}
