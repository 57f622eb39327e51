/*
 * Single entry point for filling an ad banner's layout for a placement; load, as written, returns
 * without touching its arguments.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * STAND-IN for the ad network, which is not rebuilt here: it loads no ad, and the banner's
 * layout stays empty.
 */
public final class AdLoader {
  private AdLoader() {
  }

  public static void load(Activity activity, LinearLayout layout, AdConfig.AdPlacement placement) {
  }
}
