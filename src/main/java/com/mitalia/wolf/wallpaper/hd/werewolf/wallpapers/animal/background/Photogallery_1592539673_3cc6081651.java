/*
 * Shows the bundled asset photos as a grid and lets the user open one, or long-press it to set it
 * as wallpaper or share it. onCreate sizes square thumbnail columns from the display and hands
 * them to PhotoIndexAdapter, whose PhotoViewHolder sends taps to openPhoto and builds the context
 * menu that onContextItemSelected answers. Setting a wallpaper first needs the storage write
 * permission. It then either copies the asset into the public pictures folder and offers it to a
 * set-as chooser through the media store, or streams the asset straight to WallpaperManager. The
 * awaitingWallpaperSet flag links a stream write to WallpaperSetReceiver, which is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1592539673_3cc6081651 extends AndromoActivity
  implements PhotoClickListener
{
  /**
   * Computed once, when the class loads, as the negation of
   * DeviceCapabilities.isWallpaperRestricted(), and shared with PhotoViewHolder; it gates the
   * wallpaper menu entry and both wallpaper paths.
   */
  private static boolean wallpaperMode = !DeviceCapabilities.isWallpaperRestricted();
  /**
   * Gates the share menu entry and the share branch in onContextItemSelected; the shown code only
   * reads it.
   */
  private static boolean shareEnabled = false;
  private static AndromoActivity.PromptHelper ratePrompt = new AndromoActivity.PromptHelper();
  PhotoIndexAdapter adapter;
  protected RecyclerView recyclerView;
  /**
   * -1 means not yet known; onCreate fills it from GalleryIds only while it still holds -1.
   */
  int galleryId = -1;
  private int lastPosition = -1;
  /**
   * Set just before a stream write to WallpaperManager and cleared on IOException or after the
   * receiver shows its success toast.
   */
  private boolean awaitingWallpaperSet = false;
  private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
  /**
   * Kept across the permission request so onRequestPermissionsResult can set the same photo once
   * access is granted.
   */
  private int selectedPosition;
  private int columnWidth = 0;
  private int columnCount = 0;
  /**
   * 1 selects a grid with spacing decoration; 0 or any other value selects a plain vertical list.
   */
  private int layoutType = 1;
  protected RecyclerView.LayoutManager layoutManager;
  /**
   * Read by the rationale dialog's listener as the request code; onContextItemSelected sets it to
   * 2, the code onRequestPermissionsResult expects.
   */
  int permissionRequestCode;

  // Copies the asset photo into the public pictures folder and returns its file URI, or null when
  // the copy fails.
  private Uri saveImageToGallery(int position, boolean isWallpaperNameFormat)
  {
    String path = getPhotoPath(position);
    File outputFile = null;
    if (path != "")
    {
      Uri uri = Uri.parse(path);
      if (uri != null)
      {
        String filename = uri.getLastPathSegment();
        // The extension runs from the last dot, so "wolf_01.jpg" gives ".jpg".
        String extension = filename.substring(filename.lastIndexOf("."));
        // In wallpaper format the base name is replaced and the extension kept, so "wolf_01.jpg"
        // is saved as "wallpaper.jpg", or a numbered variant if that name is taken.
        if (isWallpaperNameFormat)
        {
          if ((filename != null) && (!"".equals(filename)))
          {
            extension = filename.substring(filename.lastIndexOf("."));
            filename = "wallpaper";
          }
          else
          {
            filename = "wallpaper";
            extension = ".jpg";
          }
        }
        else if ((filename == null) || ("".equals(filename)))
        {
          filename = "image";
          extension = ".jpg";
        }
        File folder;
        // getExternalStoragePublicDirectory exists from API 8 (FROYO) on; older builds assemble
        // the same pictures path from the storage root by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
          folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Wolf Wallpaper");
        else
          folder = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Wolf Wallpaper");
        if (!folder.exists())
          folder.mkdirs();
        String outputPath = folder.getAbsolutePath();
        if (outputPath != null)
          outputPath = buildUniqueFilePath(outputPath, filename, extension);
        Uri outputUri;
        if (outputPath != null)
        {
          outputUri = Uri.parse(outputPath);
          if (outputUri != null)
            outputFile = new File(outputUri.getPath());
        }
        else
          outputUri = null;
        if (outputFile != null)
        {
          try
          {
            // openFd works only for assets stored uncompressed in the package; otherwise it throws
            // an IOException subtype, which the catch below handles.
            AssetFileDescriptor fileDescriptor = getResources().getAssets().openFd(path);
            copyAssetToFile(fileDescriptor, outputFile);
            // Asks the media scanner to index the new file so gallery apps can see it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outputUri));
          }
          catch (IOException e)
          {
            // A failed copy leaves no file behind and returns no URI, so no broken image is offered.
            e.printStackTrace();
            outputFile.delete();
            outputUri = null;
          }
        }
        return outputUri;
      }
    }
    return null;
  }

  /**
   * Finds the media store row whose _data column equals the file's absolute path and returns its
   * content URI, for example ".../images/media/42" for id 42. When no row exists, it inserts one
   * for a file that is present; for a missing file it returns null.
   */
  private static Uri insertIntoMediaStore(Context context, File imageFile)
  {
    String filePath = imageFile.getAbsolutePath();
    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, "_data=? ", new String[] { filePath }, null);
    if ((cursor != null) && (cursor.moveToFirst()))
    {
      int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
      cursor.close();
      return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }
    if (cursor != null)
      cursor.close();
    if (imageFile.exists())
    {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.DATA, filePath);
      return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    return null;
  }

  // Appends a counter to the name until no file of that name exists.
  private static String buildUniqueFilePath(String folder, String filename, String extension)
  {
    String newFilename = filename + extension;
    File file = new File(folder, newFilename);
    int duplicatesCount = 0;
    for (; file.exists(); file = new File(folder, newFilename))
    {
      duplicatesCount++;
      newFilename = filename + duplicatesCount + extension;
    }
    return "file://" + folder + File.separator + newFilename;
  }

  private static void copyAssetToFile(AssetFileDescriptor fileDescriptor, File file)
    throws IOException
  {
    InputStream input = null;
    OutputStream output = null;
    try
    {
      // Copies in 8 KB chunks until read returns -1 at end of stream; any read or write error is
      // logged and rethrown to the caller.
      byte[] buffer = new byte[8192];
      input = new BufferedInputStream(fileDescriptor.createInputStream());
      output = new BufferedOutputStream(new FileOutputStream(file));
      while (true)
      {
        int length = input.read(buffer);
        if (length == -1)
          break;
        output.write(buffer, 0, length);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      // Closing the buffered output flushes its last partial buffer to the file, so the copy is
      // only complete after this step.
      try
      {
        if (input != null)
          input.close();
        if (output != null)
          output.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
        throw e;
      }
    }
  }

  /**
   * Grid positions index this array directly, so it must list photos in the same order as the
   * adapter's photo_index_files array; both resolve under the gallery_0 asset folder.
   */
  private String getPhotoPath(int position)
  {
    String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1592539673_3cc6081651_photo_files);
    if (photoFiles[position] != "")
      return "Photogallery_1592539673_3cc6081651/gallery_0/" + photoFiles[position];
    return "";
  }

  private void setWallpaper(int position)
  {
    if (wallpaperMode)
    {
      // From Gingerbread on, or when WallpaperHelper.prefersChooser() says so, the work goes to
      // the set-as chooser; only otherwise is the asset streamed straight into WallpaperManager.
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || (WallpaperHelper.prefersChooser()))
      {
        openSetAsChooser(position);
        return;
      }
      String photoPath = getPhotoPath(position);
      if (photoPath != "")
        try
        {
          // Raised before setStream so the wallpaper-changed broadcast that follows finds it set
          // and shows the success toast.
          this.awaitingWallpaperSet = true;
          InputStream stream = getResources().getAssets().open(photoPath);
          try
          {
            WallpaperManager.getInstance(this).setStream(stream);
          }
          finally
          {
            stream.close();
          }
          return;
        }
        catch (IOException e)
        {
          this.awaitingWallpaperSet = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          return;
        }
    }
  }

  /**
   * Saves a copy of the asset, registers it with the media store and offers it to any app that
   * handles ACTION_ATTACH_DATA. When no such app exists it falls back to WallpaperHelper's system
   * handler, or else streams the asset directly into WallpaperManager.
   */
  private void openSetAsChooser(int position)
  {
    if (wallpaperMode)
    {
      String path = getPhotoPath(position);
      if (path != "")
      {
        // The method returns early unless wallpaperMode is true, so the copy is always saved under
        // the "wallpaper" base name.
        Uri uri = saveImageToGallery(position, wallpaperMode);
        if (uri == null)
        {
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          return;
        }
        Uri contentUri = insertIntoMediaStore(this, new File(uri.getPath()));
        if (contentUri != null)
        {
          Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
          intent.setDataAndType(contentUri, "image/*");
          intent.putExtra("mimeType", "image/*");
          // The receiving app gets a media store content URI rather than a file path, and these
          // flags let it open that row.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
          // The activity context gets the flag as well, and the chooser opens in a new task.
          chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try
          {
            startActivity(chooserIntent);
            return;
          }
          catch (ActivityNotFoundException exception)
          {
            if (WallpaperHelper.hasSystemHandler())
            {
              WallpaperHelper.openSystemHandler(this);
              return;
            }
            try
            {
              if (path != "")
              {
                try
                {
                  // Same direct stream write as in setWallpaper: the flag is raised first and
                  // cleared again if the asset cannot be read or written.
                  this.awaitingWallpaperSet = true;
                  InputStream stream = getResources().getAssets().open(path);
                  try
                  {
                    WallpaperManager.getInstance(this).setStream(stream);
                  }
                  finally
                  {
                    stream.close();
                  }
                  return;
                }
                catch (IOException e)
                {
                  this.awaitingWallpaperSet = false;
                  Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                  return;
                }
              }
              return;
            }
            catch (NullPointerException e)
            {
              return;
            }
          }
        }
      }
    }
  }

  @Override
  public final void openPhoto(int position)
  {
    try
    {
      // The detail screen is resolved by name at run time; if the class cannot be found the tap
      // does nothing.
      Class contentClass = Class.forName("com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background.Photogallery_1592539673_3cc6081651_Content");
      Intent intent = new Intent(this, contentClass);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The detail screen receives the grid position under "index_position"; CLEAR_TOP closes any
      // activities above an existing instance of that screen in the task.
      intent.putExtra("index_position", position);
      ActivityStarter.start(this, intent);
      return;
    }
    catch (ClassNotFoundException e)
    {
    }
  }

  @Override
  protected final boolean isAdEnabled()
  {
    return false;
  }

  @Override
  public final String[] getActivityClasses()
  {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  protected final String getScreenName()
  {
    return "Photo Index";
  }

  @Override
  protected final String getActivityTitle()
  {
    return getString(R.string.Photogallery_1592539673_3cc6081651_activity_title);
  }

  @Override
  protected final boolean shouldShowRatePrompt()
  {
    // The prompt helper is static, so its state is shared by every instance of this screen.
    return ratePrompt.shouldShow(this, "none");
  }

  @Override
  protected final void setupContentView()
  {
    setContentView(R.layout.photo_index_main);
  }

  @Override
  public final void initAdBanner()
  {
    super.initAdBanner();
    AdLoader.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }

  @Override
  public boolean onContextItemSelected(MenuItem item)
  {
    // onCreateContextMenu stores the adapter position as the item id and the action as the group
    // id: 1 sets a wallpaper and 3 shares.
    int position = item.getItemId();
    if (position != RecyclerView.NO_POSITION)
    {
      switch (item.getGroupId())
      {
      case 1:
        if (wallpaperMode)
        {
          this.permissionRequestCode = 2;
          this.selectedPosition = position;
          // With write access already granted the wallpaper is set at once; otherwise setWallpaper
          // runs later from onRequestPermissionsResult, using selectedPosition.
          if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
          {
            // When Android advises explaining the request, a dialog comes first and only its OK
            // button goes on to request the permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
              String message = getString(R.string.file_save_permission_request);
              DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
              {
                @Override
                public final void onClick(DialogInterface dialog, int which)
                {
                  // Both dialog buttons share this listener; only the positive button triggers the
                  // permission request.
                  if (which == DialogInterface.BUTTON_POSITIVE)
                    ActivityCompat.requestPermissions(Photogallery_1592539673_3cc6081651.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, Photogallery_1592539673_3cc6081651.this.permissionRequestCode);
                }
              };
              new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
              break;
            }
            // The literal 2 equals permissionRequestCode, the only code onRequestPermissionsResult
            // handles itself.
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
            break;
          }
          setWallpaper(this.selectedPosition);
        }
        break;
      // Group 2 is consumed without action; onCreateContextMenu adds no entries with that group.
      case 2:
        break;
      case 3:
        if (shareEnabled)
        {
          Intent chooser = null;
          if (shareEnabled)
          {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            String path = getPhotoPath(item.getItemId());
            if (path != "")
            {
              // The stream URI joins the fixed provider authority with the asset path, for example
              // ".../FileAssetProvider/Photogallery_1592539673_3cc6081651/gallery_0/<name>".
              intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background.provider.FileAssetProvider/" + path));
              chooser = Intent.createChooser(intent, getString(R.string.share_using));
            }
          }
          if (chooser != null)
            startActivity(chooser);
        }
        break;
      default:
        return super.onContextItemSelected(item);
      }
      // Returning true marks the menu item as handled for groups 1 to 3.
      return true;
    }
    return super.onContextItemSelected(item);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    // Registered for the whole activity lifetime; onDestroy unregisters it, and the two calls must
    // stay paired.
    registerReceiver(this.wallpaperReceiver, filter);
    if (this.galleryId == -1)
      this.galleryId = GalleryIds.get(this);
    initActivity();
    this.recyclerView = findViewById(R.id.recycler);
    if (this.recyclerView != null)
    {
      Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      // The column width starts at a third of the shorter side, and the count is rounded up so
      // columns cover the full width. For 1000x1800: min(333, 600) = 333, 1000/333 = 3 but 3 <
      // 3.003 so 4 columns, then 1000/4 = 250 px each. For 1080x1920 it stays 3 columns of 360 px.
      this.columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
      this.columnCount = (display.getWidth() / this.columnWidth);
      if (this.columnCount < (double)display.getWidth() / this.columnWidth)
        this.columnCount = (1 + this.columnCount);
      this.columnWidth = (display.getWidth() / this.columnCount);
      this.recyclerView.setHasFixedSize(true);
      switch (this.layoutType)
      {
      case 0:
        this.layoutManager = new LinearLayoutManager(this);
        break;
      case 1:
        this.layoutManager = new GridLayoutManager(this, this.columnCount);
        break;
      default:
        this.layoutManager = new LinearLayoutManager(this);
        break;
      }
      this.recyclerView.setLayoutManager(this.layoutManager);
      // The adapter receives columnWidth as the thumbnail size, so each thumbnail is a square as
      // wide as its column.
      this.adapter = new PhotoIndexAdapter(this, this.columnWidth, this);
      if (this.layoutType == 1)
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0F));
      this.recyclerView.setAdapter(this.adapter);
    }
    AdLoader.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    unregisterReceiver(this.wallpaperReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // Only request code 2 belongs to this screen, and it matches the code used in
    // onContextItemSelected and permissionRequestCode. An empty result array, as after a
    // cancelled request, sets nothing.
    if (requestCode != 2)
    {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }
    // An empty results array, as after a cancelled request, sets nothing.
    if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
      setWallpaper(this.selectedPosition);
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }

  /**
   * Static nested adapter whose item count is the length of the photo_index_files array. Each
   * row's thumbnail is loaded through the shared CaptionLoader using the asset path for that
   * position.
   */
  public static final class PhotoIndexAdapter extends RecyclerView.Adapter
  {
    private CaptionLoader imageCache = null;
    int photoIndexArrayId = R.array.Photogallery_1592539673_3cc6081651_photo_index_files;
    private final LayoutInflater inflater;
    Resources resources;
    String[] photoNames;
    private int thumbSize;
    private PhotoClickListener clickListener;

    public PhotoIndexAdapter(Context context, int thumbSize, PhotoClickListener listener)
    {
      this.inflater = LayoutInflater.from(context);
      this.imageCache = CaptionLoader.getInstance(context);
      this.resources = context.getResources();
      this.photoNames = this.resources.getStringArray(this.photoIndexArrayId);
      this.thumbSize = thumbSize;
      this.clickListener = listener;
    }

    @Override
    public final int getItemCount()
    {
      return this.photoNames.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
      PhotoViewHolder photoHolder = (PhotoViewHolder)holder;
      if ((photoHolder != null) && (photoHolder.thumbnail != null))
      {
        // The view is tagged with its path before the load, and the same path goes to
        // ImageLoadCallback. A drawable the cache returns at once is shown directly and the tag
        // cleared.
        String path = "Photogallery_1592539673_3cc6081651/gallery_0/" + this.photoNames[position];
        ImageLoadCallback callback = new ImageLoadCallback(photoHolder.thumbnail, path);
        photoHolder.thumbnail.setTag(path);
        BitmapDrawable drawable = this.imageCache.loadDrawable(path, callback);
        if (drawable != null)
        {
          photoHolder.thumbnail.setImageDrawable(drawable);
          photoHolder.thumbnail.setTag(null);
        }
      }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      // Every holder gets the same thumbnail size and click listener, the activity itself as
      // passed in onCreate.
      return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false), this.thumbSize, this.clickListener);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, View.OnCreateContextMenuListener
    {
      ImageView thumbnail = null;
      private PhotoClickListener listener;

      public PhotoViewHolder(View view, int thumbSize, PhotoClickListener listener)
      {
        super(view);
        this.listener = listener;
        view.setOnClickListener(this);
        // The long-press menu is attached only when at least one of its two actions is enabled.
        if ((Photogallery_1592539673_3cc6081651.wallpaperMode) || (Photogallery_1592539673_3cc6081651.shareEnabled))
          view.setOnCreateContextMenuListener(this);
        this.thumbnail = view.findViewById(R.id.thumbnail);
        if (this.thumbnail != null)
          this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
      }

      @Override
      public final void onClick(View view)
      {
        if (this.listener != null)
        {
          // Passes the holder's current adapter position, which the activity forwards to the
          // detail screen.
          this.listener.openPhoto(getAdapterPosition());
        }
      }

      @Override
      public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
      {
        // The position becomes each entry's item id, and groups 1 and 3 tell onContextItemSelected
        // which action was chosen.
        int position = getAdapterPosition();
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (Photogallery_1592539673_3cc6081651.wallpaperMode)
          menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
        if (Photogallery_1592539673_3cc6081651.shareEnabled)
          menu.add(3, position, 0, R.string.photo_context_menu_share);
      }
    }
  }

  /**
   * Inner class, so it can read the activity's flag. It hears every wallpaper change but shows the
   * toast only while a stream write is pending, then clears the flag so each request gets one
   * toast.
   */
  final class WallpaperSetReceiver extends BroadcastReceiver
  {
    private WallpaperSetReceiver()
    {
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
      if (Photogallery_1592539673_3cc6081651.this.awaitingWallpaperSet)
      {
        Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        Photogallery_1592539673_3cc6081651.this.awaitingWallpaperSet = false;
      }
    }
  }
}
