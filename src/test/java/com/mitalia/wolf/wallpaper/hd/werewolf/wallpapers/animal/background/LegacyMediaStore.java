/*
 * Content provider that the wallpaper tests register under MediaStore's authority; it keeps
 * inserted file paths in a list in insertion order. insert returns the table URI with the row's
 * 1-based number appended, and query finds a row by the path in its first selection argument, so
 * an id from a lookup matches the one insert handed out.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for MediaStore as an app that targets SDK 28 sees it: rows are entered by their
 * file path (_data), which Robolectric's own fake of the newer MediaStore refuses.
 */
final class LegacyMediaStore extends ContentProvider {
  private final List<String> paths = new ArrayList<String>();

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
    // Example: after two inserts, querying the second path gives index 1 and _id 2, the same
    // number insert appended. A duplicate path finds its first row, and an unknown path gives an
    // empty cursor. selectionArgs must hold at least one entry.
    int id = paths.indexOf(selectionArgs[0]);
    if (id >= 0) {
      cursor.addRow(new Object[] {id + 1});
    }
    return cursor;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    paths.add(values.getAsString("_data"));
    // The appended number is the list size after the add, so the first insert returns the table
    // URI plus 1.
    return Uri.withAppendedPath(uri, String.valueOf(paths.size()));
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
