/*
 * Routes screen launches through one static call, which hands the intent to the given activity's
 * startActivity unchanged.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's screens.
 */
public final class ActivityStarter {
  private ActivityStarter() {
  }

  public static void start(Activity activity, Intent intent) {
    activity.startActivity(intent);
  }
}
