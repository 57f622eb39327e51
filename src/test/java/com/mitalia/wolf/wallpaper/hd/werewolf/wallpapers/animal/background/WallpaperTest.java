/*
 * Robolectric tests of setting a photo as wallpaper from the grid and from the viewer. Each test
 * registers LegacyMediaStore so that a saved file can be inserted by path. Tests then check that
 * the photo's bytes land in a numbered file under the public Pictures directory, and that a
 * chooser wrapping ATTACH_DATA for the resulting MediaStore row is started. The other cases cover
 * requesting the storage permission and resuming once it is granted, and the direct
 * WallpaperManager path taken when neither chooser nor picker can be used.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.common.io.ByteStreams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
  /**
   * Records the photo handed to WallpaperManager. Robolectric's own shadow of it names a class of
   * SDK 36 and fails to load on SDK 35.
   */
  @Implements(WallpaperManager.class)
  public static class RecordingWallpaperManager {
    static byte[] wallpaper;

    @Implementation
    protected int setStream(InputStream stream, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
      // Keeps the last photo's bytes in a static field that the test reads back; 1 is returned as
      // the new wallpaper's id.
      wallpaper = ByteStreams.toByteArray(stream);
      return 1;
    }
  }

  @Before
  public void legacyMediaStore() {
    // Runs before every test so that the save code's insert and lookup reach the list-backed
    // provider.
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMediaStore());
  }

  private static File saved(String name) {
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wolf Wallpaper/" + name);
  }

  private static byte[] asset(int position) throws IOException {
    // Positions are 0-based and asset names 1-based: position 1 reads wolf_2.png.
    return ByteStreams.toByteArray(Screens.context().getAssets().open("Photogallery_1592539673_3cc6081651/gallery_0/wolf_" + (position + 1) + ".png"));
  }

  /** Long-presses the view and chooses "Set as wallpaper" in the context menu that opens. */
  private static void longPressAndSet(View view) {
    assertTrue(view.performLongClick());
    AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
    // Item 0 is taken to be the set-as-wallpaper entry of the context menu.
    shadowOf(menu).clickOnItem(0);
  }

  private static void assertChooserAttaches(Activity activity) {
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
    Uri data = attach.getData();
    // The prefix match ties the data URI to the row LegacyMediaStore inserted, whose number
    // follows the table URI.
    assertTrue(data.toString(), data.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
  }

  @Test
  public void gridLongPressSavesPhotoAndOpensSetAsChooser() throws Exception {
    Photogallery_1592539673_3cc6081651 index = Screens.launch();
    shadowOf(index.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    View second = ((RecyclerView) index.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(1).itemView;

    longPressAndSet(second);
    // The first save writes wallpaper.png.
    assertArrayEquals(asset(1), Files.readAllBytes(saved("wallpaper.png").toPath()));
    assertChooserAttaches(index);

    longPressAndSet(second);
    // Saving again does not overwrite: the next name is wallpaper1.png, with the same bytes.
    assertArrayEquals(asset(1), Files.readAllBytes(saved("wallpaper1.png").toPath()));
  }

  @Test
  public void viewerMenusSaveCurrentPhotoAndOpenSetAsChooser() throws Exception {
    Photogallery_1592539673_3cc6081651_Content viewer =
        Screens.viewer(new Intent(Screens.context(), Photogallery_1592539673_3cc6081651_Content.class).putExtra("index_position", 2));
    shadowOf(viewer.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
    // The menu item saves the page at the current position, 2, so the third asset.
    assertArrayEquals(asset(2), Files.readAllBytes(saved("wallpaper.png").toPath()));
    assertChooserAttaches(viewer);

    longPressAndSet(Screens.page(viewer, 2).getView().findViewById(R.id.photo));
    assertArrayEquals(asset(2), Files.readAllBytes(saved("wallpaper1.png").toPath()));
    assertChooserAttaches(viewer);
  }

  @Test
  public void deniedPermissionIsRequestedAndGrantGoesOnWithChosenPhoto() throws Exception {
    Photogallery_1592539673_3cc6081651 index = Screens.launch();
    longPressAndSet(((RecyclerView) index.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(1).itemView);

    // Without the grant, the long press only requests WRITE_EXTERNAL_STORAGE with request code 2
    // and saves nothing.
    ShadowActivity.PermissionsRequest request = shadowOf(index).getLastRequestedPermission();
    assertEquals(2, request.requestCode);
    assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    assertFalse(saved("wallpaper.png").exists());

    shadowOf(index.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The result is delivered by hand, as after the user accepts; the activity must have
    // remembered position 1 to save the right photo.
    index.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    assertArrayEquals(asset(1), Files.readAllBytes(saved("wallpaper.png").toPath()));
    assertChooserAttaches(index);
  }

  @Test
  @Config(shadows = RecordingWallpaperManager.class)
  public void withNoChooserNorPickerWallpaperIsSetDirectlyAndToastedOnce() throws Exception {
    // This manufacturer makes hasSystemHandler return false, so no picker is opened.
    ShadowBuild.setManufacturer("Amazon");
    // With activity checking on, starting an intent that nothing resolves throws, so the chooser
    // cannot open either.
    shadowOf((Application) Screens.context()).checkActivities(true);
    Photogallery_1592539673_3cc6081651_Content viewer =
        Screens.viewer(new Intent(Screens.context(), Photogallery_1592539673_3cc6081651_Content.class));
    shadowOf(viewer.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
    // With no position extra the viewer is on photo 0, which goes to WallpaperManager directly.
    assertArrayEquals(asset(0), RecordingWallpaperManager.wallpaper);
    // No toast yet: the confirmation waits for the system's wallpaper-changed broadcast.
    assertEquals(0, ShadowToast.shownToastCount());

    Screens.context().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    // A later change, not this app's, gets no toast.
    Screens.context().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    // shownToastCount counts every toast so far, so 1 means the second broadcast added none.
    assertEquals(1, ShadowToast.shownToastCount());
  }
}
