/*
 * Robolectric tests of opening photos. A tapped thumbnail must start the viewer at its position
 * with the right title, caption and decoded image, and a viewer started without a position shows
 * the first photo. CaptionLoader must cache and skip a recycled view, and scrolling on the last
 * page must not reach past the adapter's end.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class OpenPhotoTest {
  private static final String THIRD_PHOTO = "Photogallery_1592539673_3cc6081651/gallery_0/wolf_3.png";

  @Test
  public void tappingThirdThumbnailOpensViewerOnThirdPhoto() throws Exception {
    Photogallery_1592539673_3cc6081651 index = Screens.launch();
    RecyclerView grid = (RecyclerView) index.findViewById(R.id.recycler);
    // Position 2 is the third thumbnail; the grid's click is expected to start the viewer activity
    // rather than open the photo in place.
    grid.findViewHolderForAdapterPosition(2).itemView.performClick();

    Intent opened = shadowOf(index).getNextStartedActivity();
    assertEquals(Photogallery_1592539673_3cc6081651_Content.class.getName(), opened.getComponent().getClassName());
    // The default of -1 would show up if the extra were missing.
    assertEquals(2, opened.getIntExtra("index_position", -1));

    Photogallery_1592539673_3cc6081651_Content viewer = Screens.viewer(opened);
    assertEquals(4, viewer.pagerAdapter.getCount());
    assertEquals(2, viewer.viewPager.getCurrentItem());
    final PhotoViewerFragment page = Screens.page(viewer, 2);
    assertEquals("Blue Peak", ((TextView) page.getView().findViewById(R.id.title)).getText().toString());
    assertEquals("A blue peak in the snow.", ((TextView) page.getView().findViewById(R.id.caption)).getText().toString());
    // The photo is decoded on the loader's thread, so the test waits for the drawable instead of
    // asserting at once.
    Screens.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return ((ImageView) page.getView().findViewById(R.id.photo)).getDrawable() != null;
      }
    });
    // Swiping on shows the neighbour.
    viewer.viewPager.setCurrentItem(3);
    assertEquals("Golden Trail", ((TextView) Screens.page(viewer, 3).getView().findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void viewerWithoutPositionShowsFirstPhoto() {
    Photogallery_1592539673_3cc6081651_Content viewer =
        Screens.viewer(new Intent(Screens.context(), Photogallery_1592539673_3cc6081651_Content.class));
    assertEquals(0, viewer.viewPager.getCurrentItem());
    // The manifest's Unpinned detail theme is swapped for the Pinned one.
    assertEquals(R.style.DetailOverrides_PinnedNoImage, viewer.getThemeResId());
    assertEquals("Red Moon", ((TextView) Screens.page(viewer, 0).getView().findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void loaderCachesDecodedPhotoAndSkipsRecycledView() throws Exception {
    CaptionLoader loader = CaptionLoader.getInstance(Screens.context());
    ImageView recycled = new ImageView(Screens.context());
    recycled.setTag(THIRD_PHOTO);
    // Null because nothing is cached yet; the decode is only queued.
    assertNull(loader.loadDrawable(THIRD_PHOTO, new ImageLoadCallback(recycled, THIRD_PHOTO)));
    // The view is rebound to another photo before the first one is decoded.
    recycled.setTag("other");
    final ImageView fresh = new ImageView(Screens.context());
    fresh.setTag(THIRD_PHOTO);
    // A second request for the same uncached path queues a second decode on the same thread, which
    // runs after the first.
    loader.loadDrawable(THIRD_PHOTO, new ImageLoadCallback(fresh, THIRD_PHOTO));
    Screens.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return fresh.getDrawable() != null;
      }
    });

    // The first decode's callback found the tag changed to "other" and left the recycled view
    // untouched.
    assertNull(recycled.getDrawable());
    assertEquals("other", recycled.getTag());
    assertNull(fresh.getTag());
    // The cache now holds the second decode, the very drawable the fresh view got, so this call
    // returns it directly.
    assertSame(fresh.getDrawable(), loader.loadDrawable(THIRD_PHOTO, new ImageLoadCallback(fresh, THIRD_PHOTO)));
  }

  @Test
  public void scrollingOnLastPageIgnoresPagePastTheEnd() {
    Photogallery_1592539673_3cc6081651_Content viewer =
        Screens.viewer(new Intent(Screens.context(), Photogallery_1592539673_3cc6081651_Content.class).putExtra("index_position", 3));
    // The page after the last one is out of range: updateFragment must not ask the adapter for it.
    viewer.onPageScrolled(3, 0f, 0);
    // Reaching here means onPageScrolled returned without throwing; the count check confirms the
    // adapter is unchanged.
    assertEquals(4, viewer.pagerAdapter.getCount());
  }
}
