/*
 * Robolectric tests of the viewer's captions toggle, started on the second photo through
 * index_position 1. One test checks that the captions menu item hides the current page's caption
 * and its already-built neighbour, then shows them again. The other checks that a hidden caption
 * stays hidden once the activity is recreated, as on rotation.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CaptionsTest {
  private static Intent atSecondPhoto() {
    return new Intent(Screens.context(), Photogallery_1592539673_3cc6081651_Content.class).putExtra("index_position", 1);
  }

  @Test
  public void captionsItemHidesAndShowsCurrentAndNeighbourCaptions() {
    Photogallery_1592539673_3cc6081651_Content viewer = Screens.viewer(atSecondPhoto());
    assertTrue(Screens.captionShown(Screens.page(viewer, 1)));

    shadowOf(viewer).clickMenuItem(R.id.captions);
    assertFalse(Screens.captionShown(Screens.page(viewer, 1)));
    // Page 2 exists because ViewPager keeps one page on each side of the current one by default,
    // so the toggle must reach neighbours too.
    assertFalse(Screens.captionShown(Screens.page(viewer, 2)));

    shadowOf(viewer).clickMenuItem(R.id.captions);
    assertTrue(Screens.captionShown(Screens.page(viewer, 1)));
    assertTrue(Screens.captionShown(Screens.page(viewer, 0)));
  }

  @Test
  public void hiddenCaptionsStayHiddenAfterRotation() {
    ActivityController<Photogallery_1592539673_3cc6081651_Content> controller =
        Robolectric.buildActivity(Photogallery_1592539673_3cc6081651_Content.class, atSecondPhoto()).setup();
    shadowOf(controller.get()).clickMenuItem(R.id.captions);

    // Recreation rebuilds the pages from their saved arguments, where setCaptionVisible stored the
    // hidden state.
    controller.recreate();
    Photogallery_1592539673_3cc6081651_Content viewer = controller.get();
    assertFalse(Screens.captionShown(Screens.page(viewer, viewer.viewPager.getCurrentItem())));
  }
}
