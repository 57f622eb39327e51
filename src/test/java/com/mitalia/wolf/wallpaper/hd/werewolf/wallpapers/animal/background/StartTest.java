/*
 * Robolectric test of the launcher screen: its title, the four grid items, the column count
 * computed for the test display, and that every thumbnail eventually shows a decoded image.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void launcherShowsTitleAndGridOfLoadedThumbnails() throws Exception {
    Photogallery_1592539673_3cc6081651 index = Screens.launch();
    final RecyclerView grid = (RecyclerView) index.findViewById(R.id.recycler);

    assertEquals("Wolf Wallpaper", index.getTitle().toString());
    assertEquals(4, grid.getAdapter().getItemCount());
    // Robolectric's display is 320 x 470 px: 320 / min(106, 156) rounds up to 4 columns of 80 px.
    assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    Screens.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        for (int i = 0; i < 4; i++) {
          // A holder is null until the grid has laid out that position, so a missing holder counts
          // as not loaded yet rather than failing.
          RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
          if (holder == null || ((ImageView) holder.itemView.findViewById(R.id.thumbnail)).getDrawable() == null) {
            return false;
          }
        }
        return true;
      }
    });
  }
}
