/*
 * Answers two questions about the device from android.os.Build: whether to prefer the Set as
 * chooser, and whether a system wallpaper picker exists. It also opens that picker.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

/**
 * How a photo becomes the wallpaper on this device, answered from android.os.Build alone.
 */
public final class WallpaperHelper {
  private WallpaperHelper() {
  }

  /**
   * The "Set as" chooser, which lets the user crop the photo, is preferred from Gingerbread on.
   */
  public static boolean prefersChooser() {
    // SDK level 9 and above returns true; anything lower returns false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
  }

  /**
   * Amazon's Fire OS ships no system wallpaper picker; other devices have one.
   */
  public static boolean hasSystemHandler() {
    // Compared ignoring case, so any capitalisation of that manufacturer string counts as having
    // no picker.
    return !"Amazon".equalsIgnoreCase(Build.MANUFACTURER);
  }

  /**
   * Opens the system's wallpaper picker; where nothing takes it, the failure is shown.
   */
  public static void openSystemHandler(Activity activity) {
    try {
      activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    } catch (ActivityNotFoundException e) {
      // The toast replaces the exception; the caller gets no sign that the picker failed to open.
      Toast.makeText(activity, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
    }
  }
}
