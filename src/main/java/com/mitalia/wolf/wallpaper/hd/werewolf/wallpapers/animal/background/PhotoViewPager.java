/*
 * ViewPager subclass that only adds the activeItem field, which is left package-visible for the
 * viewer to read and write.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewer's pager, inflated from photo_main.
 */
public class PhotoViewPager extends ViewPager {
  /**
   * The page view being acted on; a newly selected page clears it.
   */
  View activeItem;

  /**
   * The context-and-attributes constructor is the one that layout inflation calls.
   */
  public PhotoViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
