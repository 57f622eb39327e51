/*
 * Delivers a decoded image to an ImageView only while the view's tag still equals the path it was
 * requested for; CaptionLoader calls onImageLoaded on the main thread.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Shows a photo that CaptionLoader has decoded, unless the view was meanwhile given another path
 * (a recycled view keeps its new photo).
 */
public class ImageLoadCallback {
  private final ImageView imageView;
  private final String path;

  public ImageLoadCallback(ImageView imageView, String path) {
    this.imageView = imageView;
    this.path = path;
  }

  public void onImageLoaded(BitmapDrawable drawable) {
    if (path.equals(imageView.getTag())) {
      imageView.setImageDrawable(drawable);
      // Clearing the tag marks the view as done, so a second callback for the same path no longer
      // applies.
      imageView.setTag(null);
    }
  }
}
