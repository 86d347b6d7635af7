/*
 * Robolectric tests that open the wallpaper settings page from the FM/AM page's background button,
 * then walk its folder browser, save and reset a picture, pick up a mounted USB root, and check
 * the radio page's background across day and night. start() copies one picture into Pictures/road,
 * starts RadioMain through RadioRun and finds the open WallpaperSettingsFragment. close() puts the
 * process state back for the next test. The helpers build on each other: openFolders climbs to the
 * storage roots, enter taps a folder by name, and chooseTheRoadPicture uses both to pick and save
 * the copied picture. Every click is followed by run.idle(), so posted work finishes before the
 * next step.
 */
package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.dabclient.common.controller.AppDatabase;
import com.example.dabclient.host.CarHost;
import com.example.dabclient.host.RadioRun;
import com.example.wallpaperlibrary.fragment.WallpaperSettingsFragment;

import app.wallpaper.ImageEntry;
import app.wallpaper2.WallPaperCache;
import app.wallpaper3.WallpaperFolderDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The wallpaper page, its folder browser and store, and the radio page's background. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.class, qualifiers = "w1280dp-h720dp-mdpi")
public class WallpaperPageTest {
    private RadioRun run;
    private WallpaperSettingsFragment page;

    @Before
    public void start() throws Exception {
        // The road folder is where the browser tests end up; it holds exactly one picture, a.png.
        File road = new File(Environment.getExternalStorageDirectory(), "Pictures/road");
        road.mkdirs();
        Files.copy(new File("src/main/res/drawable-nodpi/bg_main_launcher_1.png").toPath(), new File(road, "a.png").toPath());
        run = new RadioRun();
        // idle() lets the fragment transaction run, so the page exists before the search below.
        run.bd().backgroundBtn.performClick();
        run.idle();
        // If several fragments match, the last one wins; if none matches, page stays null.
        for (Fragment f : run.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperSettingsFragment) {
                page = (WallpaperSettingsFragment) f;
            }
        }
    }

    @After
    public void close() {
        // Without this, the next test would inherit the singletons and the car binder of this run.
        run.close();
    }

    private WallpaperFolderDialog openFolders() {
        page.binding.ivFolder.performClick();
        run.idle();
        // The cast assumes the folder icon's dialog is the most recent one shown.
        WallpaperFolderDialog folders = (WallpaperFolderDialog) ShadowDialog.getLatestDialog();
        // The browser opens where the current picture lies; back leads to the storage roots.
        folders.getBackButton().performClick();
        run.idle();
        return folders;
    }

    /** A tap walks into a folder. */
    private void enter(WallpaperFolderDialog folders, String name) {
        // The index in folders.folders is used as the adapter position, so the row must already be
        // laid out for findViewByPosition to return it.
        for (int i = 0; i < folders.folders.size(); i++) {
            if (folders.folders.get(i).name.equals(name)) {
                folders.getFolderRecyclerView().getLayoutManager().findViewByPosition(i).performClick();
                run.idle();
                return;
            }
        }
        // Failing here with the folder's name is clearer than a null view from a wrong position.
        throw new AssertionError(name + " is not listed");
    }

    private void chooseTheRoadPicture() {
        WallpaperFolderDialog folders = openFolders();
        // The walk follows what start() created: the root with this label, then Pictures, then
        // road.
        enter(folders, "本地根目录");
        enter(folders, "Pictures");
        enter(folders, "road");
        folders.getOkButton().performClick();
        run.idle();
        // Position 0 is a.png, the only picture in road; ivSave stores the chosen picture.
        page.binding.rvWallpaperPreviewList.getLayoutManager().findViewByPosition(0).performClick();
        page.binding.ivSave.performClick();
        run.idle();
    }

    private WallPaperCache savedDay() throws InterruptedException {
        // Polls up to 50 times at 20 ms, about one second of real time, for the day row
        // (wallpaperType 0) whose currentType has left 0.
        for (int tries = 0; tries < 50; tries++) {
            for (WallPaperCache row : AppDatabase.instance.getDao().getAll()) {
                if (row.wallpaperType == 0 && row.currentType != 0) {
                    return row;
                }
            }
            Thread.sleep(20);
        }
        // When the poll finds no match, row 1 is returned so the assertion shows what was stored.
        return AppDatabase.instance.getDao().getAll().get(1);
    }

    @Test
    public void theBackgroundButtonOpensThePage() {
        assertTrue(page.isResumed());
    }

    @Test
    public void theFolderBrowserListsTheRootsAndWalksIntoAFolder() {
        WallpaperFolderDialog folders = openFolders();
        // Only the two storage roots are listed, because no USB stick is mounted in this test.
        assertEquals(2, folders.folders.size());
        enter(folders, "本地根目录");
        enter(folders, "Pictures");
        // Pictures holds only the road folder and no picture files, so OK stays disabled.
        assertFalse(folders.getOkButton().isEnabled());
        enter(folders, "road");
        assertTrue("a folder with pictures can be chosen", folders.getOkButton().isEnabled());
    }

    @Test
    public void aSavedPictureIsStoredAndBecomesTheRadioPageBackground() throws Exception {
        chooseTheRoadPicture();
        // endsWith is used because the absolute external-storage path depends on Robolectric's
        // file layout.
        assertTrue(savedDay().currentPicturePath.endsWith("Pictures/road/a.png"));
        run.activity.onBackPressed();
        run.idle();
        // A background decoded from the saved file is a BitmapDrawable.
        assertTrue(run.page().getBinding().root.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void resetBringsTheDefaultPictureBack() throws Exception {
        chooseTheRoadPicture();
        page.binding.ivApply.performClick();
        run.idle();
        WallPaperCache day = page.getViewModel().wallpaperModelManager.getConfigMap().get(app.wallpaper.model.ThemeType.DAY_TYPE);
        // After the reset, the day entry's path holds main_bg's resource id written as a decimal
        // string, not a file path.
        assertEquals(String.valueOf(com.example.dabclient.R.drawable.main_bg), day.currentPicturePath);
    }

    @Test
    public void aMountedUsbStickBecomesARoot() {
        File stick = new File(RuntimeEnvironment.getApplication().getCacheDir(), "usb1");
        stick.mkdirs();
        // The stick's path is carried as a file URI, and the root list is expected to include that
        // exact path.
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(stick));
        RuntimeEnvironment.getApplication().sendBroadcast(mounted);
        run.idle();
        List<ImageEntry> roots = page.getViewModel().rootInfoManager.entries;
        boolean found = false;
        for (ImageEntry root : roots) {
            // A match at any position is enough, so the loop keeps scanning to the end.
            found |= root.path.equals(stick.getPath());
        }
        assertTrue(found);
    }

    private void switchNightMode(boolean night) {
        // "+night" and "+notnight" change only the night qualifier; configurationChange() then
        // delivers the new configuration to the activity.
        RuntimeEnvironment.setQualifiers(night ? "+night" : "+notnight");
        run.controller.configurationChange();
        run.idle();
    }

    @Test
    public void aDayNightSwitchRepaintsTheRadioPageWhileItShows() {
        run.activity.onBackPressed();
        run.idle();
        // The host reports the radio screen as the top of the running task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = run.activity.getComponentName();
        shadowOf((ActivityManager) run.activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        View root = run.page().getBinding().root;
        // root is read once, so these checks show the same view being repainted with main_bg, then
        // main_bg_night, then main_bg again.
        assertEquals(R.drawable.main_bg, shadowOf(root.getBackground()).getCreatedFromResId());
        switchNightMode(true);
        assertEquals(R.drawable.main_bg_night, shadowOf(root.getBackground()).getCreatedFromResId());
        switchNightMode(false);
        assertEquals(R.drawable.main_bg, shadowOf(root.getBackground()).getCreatedFromResId());
    }
}
