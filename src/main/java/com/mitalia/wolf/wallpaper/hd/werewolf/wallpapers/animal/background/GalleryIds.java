/*
 * Maps a context to a gallery id; get ignores the context and always returns 0.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.content.Context;

/**
 * Ids of the app's galleries: this app has one, whose assets lie in gallery_0.
 */
public final class GalleryIds {
  private GalleryIds() {
  }

  public static int get(Context context) {
    return 0;
  }
}
