package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands a file's content URI request on to the support library's FileProvider.
 */
public final class FileProviderWrapper {
  private FileProviderWrapper() {
  }

  public static Uri getUriForFile(Context context, String authority, File file) {
    return FileProvider.getUriForFile(context, authority, file);
  }
}
