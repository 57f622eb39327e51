/*
 * Names the spots an ad banner can fill; CONTENT is the only one.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

/**
 * Where an ad banner is placed.
 */
public final class AdConfig {
  private AdConfig() {
  }

  public enum AdPlacement {
    CONTENT
  }
}
