/*
 * Callback a grid implements to receive the adapter position of a tapped thumbnail.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

/**
 * Told when a thumbnail of the grid is tapped.
 */
public interface PhotoClickListener {
  void openPhoto(int position);
}
