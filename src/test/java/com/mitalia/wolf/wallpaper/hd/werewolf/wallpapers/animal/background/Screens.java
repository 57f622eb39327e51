/*
 * Shared test helpers that build the app's activities through Robolectric's full lifecycle, reach
 * a viewer page by position, read a page's caption visibility and wait on the loader's background
 * decoding.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Test helpers: the app's screens started as the system starts them, and the loader's wait. */
final class Screens {
  private Screens() {
  }

  static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** The launcher activity, started by the intent a tap on the app's icon sends. */
  static Photogallery_1592539673_3cc6081651 launch() {
    // Depends on the manifest declaring a launcher activity; without one this intent is null.
    Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    return Robolectric.buildActivity(Photogallery_1592539673_3cc6081651.class, launch).setup().get();
  }

  static Photogallery_1592539673_3cc6081651_Content viewer(Intent intent) {
    return Robolectric.buildActivity(Photogallery_1592539673_3cc6081651_Content.class, intent).setup().get();
  }

  static PhotoViewerFragment page(Photogallery_1592539673_3cc6081651_Content viewer, int position) {
    return (PhotoViewerFragment) viewer.pagerAdapter.fragmentRefs.get(position).get();
  }

  static boolean captionShown(PhotoViewerFragment page) {
    return page.getView().findViewById(R.id.caption_layout).getVisibility() == View.VISIBLE;
  }

  /** Runs the main looper until the condition holds: the loader decodes on its own thread. */
  static void idleUntil(Callable<Boolean> condition) throws Exception {
    // At most 250 rounds of 20 ms, about 5 seconds. Each sleep lets the decode thread run, and
    // each idle runs the callbacks it posted to the main looper.
    for (int i = 0; i < 250 && !condition.call(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Checked once more after the loop so that a timeout fails with this message instead of
    // passing silently.
    assertTrue("condition not met in time", condition.call());
  }
}
