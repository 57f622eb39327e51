/*
 * Reports, from the running SDK level only, whether the device is too old for the app to set a
 * wallpaper; no context or permission is consulted.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.os.Build;

/**
 * What this device lets the app do, answered from android.os.Build alone.
 */
public final class DeviceCapabilities {
  private DeviceCapabilities() {
  }

  /**
   * Releases before Eclair have no WallpaperManager, so no wallpaper can be set there.
   */
  public static boolean isWallpaperRestricted() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
  }
}
