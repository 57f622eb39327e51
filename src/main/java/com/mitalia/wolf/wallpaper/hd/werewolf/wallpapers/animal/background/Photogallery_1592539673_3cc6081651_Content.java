/*
 * Shows the photos bundled in the app's assets as swipeable full-screen pages, with options to
 * toggle captions, share the current photo or set it as the wallpaper. The photo list comes from a
 * string-array resource, and PhotoPagerAdapter builds one PhotoViewerFragment per entry. The
 * adapter also keeps weak references to live fragments so that a caption toggle reaches pages that
 * already exist. Setting a wallpaper goes through requestPermissionAndSet and then setWallpaper.
 * That either copies the asset into the public Pictures folder and opens a "set as" chooser, or
 * streams the asset straight to WallpaperManager. The wallpaperPending flag is shared with
 * WallpaperChangeReceiver, which is registered in onCreate and unregistered in onDestroy, and it
 * decides whether a success toast appears when the system reports a wallpaper change.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity for viewing photos.
 */
@SuppressWarnings("SyntheticAccessor")
public class Photogallery_1592539673_3cc6081651_Content extends AndromoActivity
        implements ViewPager.OnPageChangeListener {

  int selectedIndex = -1;

  // Whether to read the index from the intent that launched this activity.
  private boolean readIndexFromIntent = true;

  /**
   * Computed once when the activity is constructed; when false, the wallpaper menu entries are
   * removed and setWallpaper and openSetAsChooser do nothing.
   */
  private boolean canSetWallpaper = !DeviceCapabilities.isWallpaperRestricted();

  /**
   * Starts false and is never assigned in this class, so the share entries are not added to either
   * menu and both share builders return null.
   */
  private boolean canShare = false;

  // Show caption option in overflow
  private boolean captionsEnabled = true;

  /**
   * Static, so every instance of this activity shares one prompt helper; shouldShowRatePrompt
   * queries it with the key "none".
   */
  private static AndromoActivity.PromptHelper sharedHelper = new PromptHelper();

  // Used to track if wallpaper is currently being set
  private boolean wallpaperPending = false;

  // Used to track if captions are visible
  private boolean captionsVisible = captionsEnabled;

  /**
   * Created with the activity; as an inner class it reads and clears this activity's
   * wallpaperPending flag.
   */
  private final BroadcastReceiver wallpaperChangedReceiver =
          new WallpaperChangeReceiver();
  // The viewPager and pagerAdapter provide the main UI for the activity. You can think of
  // the pagerAdapter as the model and the viewPager as the main UI.
  private CaptionLoader captionLoader = null;
  /**
   * Package-private; updateFragment and the caption toggle reach live pages through this adapter.
   */
  PhotoPagerAdapter pagerAdapter;
  PhotoViewPager viewPager;

  /**
   * Copies the photo at the given position to the public pictures folder and returns its file URI,
   * or null when the copy fails.
   */
  private Uri saveToPictures(int pos, boolean isWallpaperNameFormat) {
    // getPhotoPath yields "" for an out-of-range position, which skips the whole copy and returns
    // null.
    String path = getPhotoPath(pos);
    String filename = "";
    String extension = "";
    File outputFile = null;
    Uri externalUri = null;
    if (path != "") {
      Uri uri = Uri.parse(path);
      if (uri != null) {
        // The extension keeps its dot: a last segment of "wolf_01.jpg" gives ".jpg".
        filename = uri.getLastPathSegment();
        extension = filename.substring(filename.lastIndexOf("."));

        // In wallpaper format only the base name changes, so "wolf_01.png" becomes "wallpaper"
        // plus ".png", and uniqueFileName later adds a counter if that name is taken.
        if (isWallpaperNameFormat) {
          if (filename != null && !"".equals(filename)) {
            extension = filename.substring(filename.lastIndexOf("."));
            filename = "wallpaper";
          } else {
            filename = "wallpaper";
            extension = ".jpg";
          }
        } else {
          // Outside wallpaper format the asset's own file name is kept.
          if (filename == null || "".equals(filename)) {
            filename = "image";
            extension = ".jpg";
          }
        }

        File folder;
        //default images folder only available on API >= 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
          folder = new File(android.os.Environment.getExternalStoragePublicDirectory(
                  android.os.Environment.DIRECTORY_PICTURES), File.separator + "Wolf Wallpaper");
        } else {
          // Before API 8 the same Pictures/Wolf Wallpaper path is built by hand under the external
          // storage root.
          folder = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Wolf Wallpaper");
        }
        // If the directory cannot be created, the FileOutputStream in copyAsset fails and the
        // IOException branch returns null.
        if (!folder.exists()) {
          folder.mkdirs();
        }

        String outputFolderPath = folder.getAbsolutePath();
        if (outputFolderPath != null) {
          String newOutputFilePath = uniqueFileName(outputFolderPath, filename, extension);
          if (newOutputFilePath != null) {
            externalUri = Uri.parse(newOutputFilePath);
            if (externalUri != null) {
              outputFile = new File(externalUri.getPath());
            }
          }
        }

        if (outputFile != null) {
          try {
            // AssetManager.openFd throws an IOException for assets stored compressed, which also
            // ends in the catch below.
            AssetFileDescriptor fileDescriptor = this.getResources().getAssets().openFd(path);
            copyAsset(fileDescriptor, outputFile);
            // Asks the media scanner to index the new file so gallery apps and MediaStore can find
            // it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, externalUri);
            this.sendBroadcast(intent);
          } catch (IOException e) {
            // A failed copy leaves no file behind and returns no Uri, so no broken image is offered.
            e.printStackTrace();
            outputFile.delete();
            externalUri = null;
          }
        }
      }
    }
    return externalUri;
  }

  /*
   * Returns the MediaStore content Uri for the file, inserting the file if it is not yet known.
   */
  private static Uri getMediaUri(Context context, File imageFile) {
    // Matches on the DATA column, so the lookup depends on the exact absolute path string written
    // by saveToPictures.
    final String filePath = imageFile.getAbsolutePath();
    ContentResolver cr = context.getContentResolver();
    Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            new String[]{MediaStore.Images.Media._ID},
            MediaStore.Images.Media.DATA + "=? ",
            new String[]{filePath}, null);

    final Uri mediaUri;
    // An existing row is reused: row id 42 gives EXTERNAL_CONTENT_URI with "/42" appended.
    if (cursor != null && cursor.moveToFirst()) {
      int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
      mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    } else if (imageFile.exists()) {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.DATA, filePath);
      mediaUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    } else {
      mediaUri = null;
    }
    // The cursor is closed after either branch, so it is not left open on the insert or the null
    // path.
    if (cursor != null) {
      cursor.close();
    }

    return mediaUri;
  }

  private static String uniqueFileName(String folder, final String filename, final String extension) {

    String newFilename = filename + extension;
    File file = new File(folder, newFilename);
    int duplicatesCount = 0;
    while (file.exists()) {
      duplicatesCount++;
      newFilename = filename + duplicatesCount + extension;
      file = new File(folder, newFilename);
    }

    String newFullFilePath = "file://" + folder + File.separator + newFilename;
    //return type must be a formatted URI not raw file path!
    return newFullFilePath;
  }

  /**
   * Refreshes the fragment at index.
   */
  private void updateFragment(int index, boolean showCaption, boolean animate) {
    // The bounds check matters because onPageScrolled passes position + 1, which equals getCount()
    // while on the last page.
    if (index >= 0 && index < pagerAdapter.getCount()) {
      // instantiateItem returns the adapter's existing fragment for the index or creates it, and
      // also refreshes the weak reference in fragmentRefs.
      Fragment f = (Fragment) pagerAdapter.instantiateItem(viewPager, index);
      if (f != null) {
        ((PhotoViewerFragment) f).setCaptionVisible(showCaption, animate);
      }
    }
  }

  /**
   * Copies in 8 KB chunks through buffered streams; errors are logged and rethrown so
   * saveToPictures can delete the partial file and return null.
   */
  private static void copyAsset(AssetFileDescriptor afd, File dstFile) throws IOException {
    InputStream is = null;
    OutputStream os = null;
    try {
      byte data[] = new byte[8192];
      is = new BufferedInputStream(afd.createInputStream());
      os = new BufferedOutputStream(new FileOutputStream(dstFile));
      int length;
      while ((length = is.read(data)) != -1) {
        os.write(data, 0, length);
      }
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    } finally {
      try {
        if (is != null) {
          is.close();
        }
        if (os != null) {
          os.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
        throw e;
      }
    }
  }

  /**
   * Shows a dialog with the given message and OK and Cancel buttons.
   */
  private void showDialog(String message, DialogInterface.OnClickListener callback) {
    // Both buttons share one callback, so the callback must check the which argument against
    // BUTTON_POSITIVE.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    AlertDialog dialog =
            builder.setMessage(message).setPositiveButton(android.R.string.ok, callback)
                    .setNegativeButton(android.R.string.cancel, callback).create();
    dialog.show();
  }

  /**
   * Copies the asset into the app's private files directory under a timestamp name such as
   * "<millis>.jpg", then exposes it through FileProvider, because other apps cannot read asset
   * paths.
   */
  private Intent createShareIntent(int position) {
    if (canShare) {
      Intent i = new Intent(android.content.Intent.ACTION_SEND);
      i.setType("image/*");
      String path = getPhotoPath(position);

      if (path != "") {
        String extension = path.substring(path.lastIndexOf("."));
        String filename = System.currentTimeMillis() + extension;
        File file = new File(getFilesDir(), filename);
        try {
          InputStream myInput = getAssets().open(path);
          byte[] buffer = new byte[1024];
          int length = 0;
          FileOutputStream myOutput = new FileOutputStream(file);
          while ((length = myInput.read(buffer, 0, 1024)) > 0) {
            myOutput.write(buffer, 0, length);
          }
          myOutput.close();
          myInput.close();

          // getUriForFile needs a provider registered under the authority "<package>.provider"
          // that covers the files directory; if none matches it throws, and the catch below
          // returns null.
          Uri fileURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
          // The read grant lets the receiving app open the content Uri without holding storage
          // permission itself.
          i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          i.putExtra(Intent.EXTRA_STREAM, fileURI);
          return i;
        } catch (Exception e) {
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Wraps the share intent in a chooser titled from share_using; it returns null whenever
   * createShareIntent does.
   */
  private Intent createShareChooser(int position) {
    if (canShare) {
      Intent i = createShareIntent(position);
      if (i != null) {
        return Intent.createChooser(i, getString(R.string.share_using));
      } else {
        return null;
      }
    }
    return null;
  }

  /**
   * Returns the image path or an empty string if position is out of range.
   */
  private String getPhotoPath(int position) {
    // The array is re-read on every call; entry "x.jpg" at a valid index becomes
    // "Photogallery_1592539673_3cc6081651/gallery_0/x.jpg", relative to the assets root.
    String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1592539673_3cc6081651_photo_files);
    if (position >= 0 && position < photoFiles.length && photoFiles[position] != "") {
      return "Photogallery_1592539673_3cc6081651/gallery_0/" + photoFiles[position];
    }

    return "";
  }

  private void setWallpaper(int position) {
    int currentSdkVersion = Build.VERSION.SDK_INT;
    // The chooser route is taken on API 9 and above, or whenever WallpaperHelper prefers it; only
    // older devices without that preference stream the image directly.
    if (canSetWallpaper && ((currentSdkVersion >= Build.VERSION_CODES.GINGERBREAD) || WallpaperHelper.prefersChooser())) {
      openSetAsChooser(position);
    } else if (canSetWallpaper) {
      String path = getPhotoPath(position);
      if (path != "") {
        try {
          // The flag is raised before setStream so that the wallpaper-changed broadcast it
          // triggers produces the success toast; it is lowered again on failure.
          wallpaperPending = true;
          InputStream is = getResources().getAssets().open(path);
          WallpaperManager wm = WallpaperManager.getInstance(this);
          try {
            wm.setStream(is);
          } finally {
            // The asset stream is closed in finally, whether or not setStream succeeds.
            is.close();
          }
        } catch (IOException e) {
          wallpaperPending = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  private void openSetAsChooser(int position) {
    if (canSetWallpaper) {
      String path = getPhotoPath(position);
      if (path != "") {
        // canSetWallpaper is true inside this guard, so the saved copy always uses the "wallpaper"
        // name format.
        Uri uri = saveToPictures(position, canSetWallpaper);
        if (uri == null) {
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          return;
        }
        // ACTION_ATTACH_DATA receivers are given a MediaStore content Uri rather than a file path;
        // if none can be obtained, nothing further happens.
        Uri contentURI = getMediaUri(this, new File(uri.getPath()));
        if (contentURI != null) {
          Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
          intent.setDataAndType(contentURI, "image/*");
          intent.putExtra("mimeType", "image/*");
          // Both grants go to whichever app the user picks so it can open the image.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

          // Always show the chooser (if there are multiple options available)
          final Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
          // NEW_TASK lets the chosen wallpaper app run in its own task.
          chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
            startActivity(chooserIntent);
          } catch (ActivityNotFoundException exception) {
            // When no activity can handle the chooser, the system wallpaper screen is tried first,
            // and the image is streamed directly only if that is unavailable.
            if (WallpaperHelper.hasSystemHandler()) {
              WallpaperHelper.openSystemHandler(this);
            } else {
              // No activity can handle the chooser; set the wallpaper directly instead
              try {
                if (path != "") {
                  try {
                    wallpaperPending = true;
                    InputStream is = getResources().getAssets().open(path);
                    try {
                      WallpaperManager.getInstance(this).setStream(is);
                    } finally {
                      is.close();
                    }
                  } catch (IOException e) {
                    wallpaperPending = false;
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                  }
                }
              } catch (NullPointerException e) {
                //Do nothing
              }
            }
          }
        }
      }
    }
  }

  private void requestPermissionAndSet() {
    // Request code 2 matches the case handled in onRequestPermissionsResult, which resumes setting
    // the wallpaper.
    permissionRequestCode = 2;

    if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED) {
      // When Android says a rationale is due, the explanation dialog comes first, and only its OK
      // button starts the permission request; Cancel does nothing.
      if (ActivityCompat.shouldShowRequestPermissionRationale(this,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        String message = getString(R.string.file_save_permission_request);
        showDialog(message, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int choice) {
            if (choice == DialogInterface.BUTTON_POSITIVE) {
              // User clicked OK button
              ActivityCompat.requestPermissions(Photogallery_1592539673_3cc6081651_Content.this,
                      new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                      permissionRequestCode);
            }
          }
        });
      } else {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                2);
      }
    } else {
      // Permission is already held, so the wallpaper is set at once for the page on screen.
      setWallpaper(viewPager.getCurrentItem());
    }
  }

  private int permissionRequestCode;

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // While dragging, both the outgoing and incoming pages get the current caption state without
    // animation, so the incoming page never shows stale captions.
    updateFragment(position, captionsVisible, false);
    updateFragment(position + 1, captionsVisible, false);
  }

  @Override
  protected boolean isAdEnabled() {
    return true;
  }

  /**
   * Listens to page changes in the view pager.
   */
  @Override
  public void onPageSelected(int position) {
    viewPager.activeItem = null;
    updateFragment(position, captionsVisible, false);
  }

  @Override
  public String[] getActivityClasses() {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  protected String getScreenName() {
    return "Photo";
  }

  @Override
  protected String getActivityTitle() {
    return getString(R.string.Photogallery_1592539673_3cc6081651_activity_title);
  }

  @Override
  protected boolean shouldShowRatePrompt() {
    return sharedHelper.shouldShow(this, "none");
  }

  @Override
  protected void setupContentView() {
    setContentView(R.layout.photo_main);
  }

  @Override
  public int getThemeResId() {
    // Only the two unpinned detail styles are swapped for their pinned versions; any other theme
    // is returned unchanged.
    int current = super.getThemeResId();
    int returnID = current;
    if (current == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
      returnID = R.style.DetailOverrides_PinnedWithBackgroundImage;
    } else if (current == R.style.DetailOverrides_UnpinnedNoImage) {
      returnID = R.style.DetailOverrides_PinnedNoImage;
    }

    return returnID;
  }

  @Override
  public void initAdBanner() {
    super.initAdBanner();
    AdLoader.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    boolean result = true;
    // This local variable shadows the field; the index comes from the pager, not from stored
    // state.
    int selectedIndex = viewPager.getCurrentItem();
    if (selectedIndex != -1) {
      // Group ids match onCreateContextMenu: 1 is wallpaper and 3 is share; 2 is consumed with no
      // action, and other groups go to the superclass.
      switch (item.getGroupId()) {
        case 1:
          if (canSetWallpaper) {
            requestPermissionAndSet();
          }
          break;
        case 2:
          break;
        case 3:
          if (canShare) {
            Intent intent = createShareChooser(selectedIndex);
            if (intent != null) {
              startActivity(intent);
            }
          }
          break;
        default:
          result = super.onContextItemSelected(item);
          break;
      }

    } else {
      result = super.onContextItemSelected(item);
    }
    return result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initActivity();
    if (savedInstanceState != null) {
      // A restored state restores the caption toggle, defaulting to visible; a fresh start uses
      // captionsEnabled.
      captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
    } else {
      captionsVisible = captionsEnabled;
    }

    captionLoader = CaptionLoader.getInstance(this);
    IntentFilter iFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as the
    // activity.
    registerReceiver(wallpaperChangedReceiver, iFilter);

    this.pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
    viewPager = findViewById(R.id.pager);

    // Show a 16dp margin between images.
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Converts 16 dp to pixels for the current density; at density 2.0 this gives a 32 px margin.
    int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
    viewPager.setPageMargin(pageMargin);

    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(this);

    // readIndexFromIntent is true, so the "index_position" extra picks the starting page; a
    // missing extra or -1 leaves the pager on page 0.
    if (readIndexFromIntent) {
      Bundle intentBundle = getIntent().getExtras();
      int intentIndex = -1;
      if (intentBundle != null) {
        intentIndex = intentBundle.getInt("index_position", -1);
      }
      if (intentIndex != -1) {
        viewPager.setCurrentItem(intentIndex, false);
      }
    }

    AdLoader.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v,
                                  ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.setHeaderTitle(R.string.photo_context_menu_title);
    if (canSetWallpaper) {
      menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
    }
    if (canShare) {
      menu.add(3, 0, 0, R.string.photo_context_menu_share);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.photo_viewer_options_menu, menu);
    if (menu != null) {
      // Removes the caption and wallpaper items from the inflated menu when those features are
      // off.
      if (!captionsEnabled) {
        menu.removeItem(R.id.captions);
      }
      if (!canSetWallpaper) {
        menu.removeItem(R.id.set_as_wallpaper);
      }
    }
    if (canShare) {
      // The share item is added in code under R.id.share, so onOptionsItemSelected routes it like
      // the inflated items.
      MenuItem item = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
      if (item != null) {
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setIcon(R.drawable.ic_share_black_24dp);
      }
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    unregisterReceiver(wallpaperChangedReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case R.id.set_as_wallpaper:
        requestPermissionAndSet();
        break;
      case R.id.share:
        startActivity(createShareChooser(viewPager.getCurrentItem()));
        break;
      case R.id.captions:
        // The page on screen toggles with animation; other live pages switch instantly through
        // their weak references, and pages created later receive the new state through getItem.
        captionsVisible = !captionsVisible;
        final int currentItem = viewPager.getCurrentItem();
        updateFragment(currentItem, captionsVisible, true);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
          Fragment fragment = null;
          // A missing or cleared reference gives a null fragment, which is skipped, so only
          // fragments still alive are updated.
          WeakReference<Fragment> existing = pagerAdapter.fragmentRefs.get(i);
          if (existing != null) {
            fragment = existing.get();
          }
          PhotoViewerFragment pvf = (PhotoViewerFragment) fragment;
          if (i != currentItem && pvf != null) {
            pvf.setCaptionVisible(captionsVisible, false);
          }
        }

        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 2: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {

          int currentItem = viewPager.getCurrentItem();

          setWallpaper(currentItem);


        }

      }
      break;

      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Reads the same "CaptionState" key written in onSaveInstanceState, again defaulting to
      // visible.
      captionsVisible =
              savedInstanceState.getBoolean("CaptionState", true);
    }
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      // Stores the caption toggle so that onCreate and onRestoreInstanceState can bring it back
      // after recreation.
      savedInstanceState.putBoolean("CaptionState", captionsVisible);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * Broadcast receiver to determine if wallpaper was successfully
   * changed.
   */
  final class WallpaperChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

      // The toast appears only while a wallpaper set by this activity is pending; any
      // wallpaper-changed broadcast received in that time clears the flag.
      if (wallpaperPending == true) {
        Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        wallpaperPending = false;
      }
    }

  }

  /**
   * Adapter class that provides UI pages to populate the ViewPager in the main
   * activity.
   */

  public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps page position to a weak reference of its fragment, so the caption toggle can reach live
     * pages without keeping destroyed ones in memory; cleared entries stay in the map with empty
     * references.
     */
    Map<Integer, WeakReference<Fragment>> fragmentRefs;

    public PhotoPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
      this.fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object fragment) {
      super.destroyItem(container, position, fragment);
      // The reference is cleared but its key stays, so lookups for this position return an empty
      // reference until the page is instantiated again.
      WeakReference<Fragment> existing = fragmentRefs.get(position);
      if (existing != null) {
        existing.clear();
      }
    }

    @Override
    public int getCount() {
      // The page count is the length of the photo-file array, re-read on every call.
      return getResources().getStringArray(R.array.Photogallery_1592539673_3cc6081651_photo_files).length;
    }

    @Override
    public Fragment getItem(int position) {
      Resources r = getResources();
      String files[] = null;
      String titles[] = null;
      String captions[] = null;
      if (r != null) {
        files = r.getStringArray(R.array.Photogallery_1592539673_3cc6081651_photo_files);
        titles = r.getStringArray(R.array.Photogallery_1592539673_3cc6081651_photo_titles);
        captions = r.getStringArray(R.array.Photogallery_1592539673_3cc6081651_photo_captions);

        // Expects the title and caption arrays to have at least as many entries as the file array;
        // if the resources are unavailable, no fragment is returned.
        if (files != null && titles != null && captions != null) {
          return PhotoViewerFragment.newInstance("Photogallery_1592539673_3cc6081651/gallery_0/"
                  + files[position], titles[position], captions[position], captionsVisible, captionLoader);

        }
      }
      return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The superclass returns the fragment it already holds or one made by getItem; the older
      // reference for that position is replaced by one to this item.
      Object item = super.instantiateItem(container, position);
      if (item != null) {
        PhotoViewerFragment pvf = (PhotoViewerFragment) item;
        WeakReference<Fragment> existing = fragmentRefs.get(position);
        if (existing != null) {
          existing.clear();
        }

        fragmentRefs.put(position, new WeakReference<Fragment>(pvf));
      }

      return item;
    }
  }

}
