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
   * Static so the nested static view holder can read it when building click and menu listeners.
   */
  private static boolean wallpaperMode = !DeviceCapabilities.isWallpaperRestricted();
  private static boolean shareEnabled = false;
  private static AndromoActivity.PromptHelper ratePrompt = new AndromoActivity.PromptHelper();
  PhotoIndexAdapter adapter;
  protected RecyclerView recyclerView;
  int galleryId = -1;
  private int lastPosition = -1;
  private boolean awaitingWallpaperSet = false;
  private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
  private int selectedPosition;
  private int columnWidth = 0;
  private int columnCount = 0;
  private int layoutType = 1;
  protected RecyclerView.LayoutManager layoutManager;
  int permissionAction;

  // Copies the asset photo into the public pictures folder and returns its file URI, or null when
  // the copy fails.
  private Uri saveImageToGallery(int paramInt, boolean paramBoolean)
  {
    String str1 = getPhotoPath(paramInt);
    File localFile2 = null;
    if (str1 != "")
    {
      Uri localUri = Uri.parse(str1);
      if (localUri != null)
      {
        String str2 = localUri.getLastPathSegment();
        String str3 = str2.substring(str2.lastIndexOf("."));
        // In wallpaper mode the file is always named "wallpaper", keeping the asset's extension.
        // Otherwise the asset's own file name is kept.
        if (paramBoolean)
        {
          if ((str2 != null) && (!"".equals(str2)))
          {
            str3 = str2.substring(str2.lastIndexOf("."));
            str2 = "wallpaper";
          }
          else
          {
            str2 = "wallpaper";
            str3 = ".jpg";
          }
        }
        else if ((str2 == null) || ("".equals(str2)))
        {
          str2 = "image";
          str3 = ".jpg";
        }
        File localFile1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
          localFile1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Wolf Wallpaper");
        else
          localFile1 = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Wolf Wallpaper");
        if (!localFile1.exists())
          localFile1.mkdirs();
        String str4 = localFile1.getAbsolutePath();
        if (str4 != null)
          str4 = buildUniqueFilePath(str4, str2, str3);
        Uri localUri2;
        if (str4 != null)
        {
          localUri2 = Uri.parse(str4);
          if (localUri2 != null)
            localFile2 = new File(localUri2.getPath());
        }
        else
          localUri2 = null;
        if (localFile2 != null)
        {
          try
          {
            AssetFileDescriptor localAssetFileDescriptor = getResources().getAssets().openFd(str1);
            copyAssetToFile(localAssetFileDescriptor, localFile2);
            // Asks the media scanner to index the new file so it appears in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri2));
          }
          catch (IOException localIOException)
          {
            // A failed copy leaves no file behind and returns no URI, so no broken image is offered.
            localIOException.printStackTrace();
            localFile2.delete();
            localUri2 = null;
          }
        }
        return localUri2;
      }
    }
    return null;
  }

  private static Uri insertIntoMediaStore(Context paramContext, File paramFile)
  {
    String str = paramFile.getAbsolutePath();
    // Reuses an existing MediaStore row whose _data path matches, so saving the same file twice
    // does not add a second entry.
    Cursor localCursor = paramContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, "_data=? ", new String[] { str }, null);
    if ((localCursor != null) && (localCursor.moveToFirst()))
    {
      int i = localCursor.getInt(localCursor.getColumnIndex(MediaStore.Images.Media._ID));
      localCursor.close();
      return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(i));
    }
    if (localCursor != null)
      localCursor.close();
    // A new row is inserted only for a file that exists on disk; otherwise null is returned and
    // openSetAsChooser starts no chooser.
    if (paramFile.exists())
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put(MediaStore.Images.Media.DATA, str);
      return paramContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
    }
    return null;
  }

  // Appends a counter to the name until no file of that name exists.
  private static String buildUniqueFilePath(String paramString1, String paramString2, String paramString3)
  {
    String str = paramString2 + paramString3;
    File localFile1 = new File(paramString1, str);
    int i = 0;
    // With "wallpaper.jpg" taken, tries "wallpaper1.jpg", then "wallpaper2.jpg", and so on. The
    // counter goes between the name and the extension.
    for (; localFile1.exists(); localFile1 = new File(paramString1, str))
    {
      i++;
      str = paramString2 + i + paramString3;
    }
    return "file://" + paramString1 + File.separator + str;
  }

  private static void copyAssetToFile(AssetFileDescriptor paramAssetFileDescriptor, File paramFile)
    throws IOException
  {
    InputStream localInputStream = null;
    OutputStream localOutputStream = null;
    try
    {
      // Copies in 8 KB chunks; read returns -1 at end of stream.
      byte[] arrayOfByte = new byte[8192];
      localInputStream = new BufferedInputStream(paramAssetFileDescriptor.createInputStream());
      localOutputStream = new BufferedOutputStream(new FileOutputStream(paramFile));
      while (true)
      {
        int i = localInputStream.read(arrayOfByte);
        if (i == -1)
          break;
        localOutputStream.write(arrayOfByte, 0, i);
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      throw localIOException;
    }
    finally
    {
      try
      {
        // Closing happens in finally so both streams are released on success and on a read or
        // write error. An IOException from close is rethrown and replaces any exception from the
        // copy.
        if (localInputStream != null)
          localInputStream.close();
        if (localOutputStream != null)
          localOutputStream.close();
      }
      catch (IOException localIOException2)
      {
        localIOException2.printStackTrace();
        throw localIOException2;
      }
    }
  }

  private String getPhotoPath(int paramInt)
  {
    // Positions come from the adapter, which lists R.array...photo_index_files, but are looked up
    // here in the photo_files array, so both arrays must keep the same length and order. A
    // position past the end throws ArrayIndexOutOfBoundsException.
    String[] arrayOfString = getResources().getStringArray(R.array.Photogallery_1592539673_3cc6081651_photo_files);
    if (arrayOfString[paramInt] != "")
      return "Photogallery_1592539673_3cc6081651/gallery_0/" + arrayOfString[paramInt];
    return "";
  }

  private void setWallpaper(int position)
  {
    if (wallpaperMode)
    {
      // On SDK 9 and later, or when the helper asks for it, the wallpaper goes through the system
      // chooser instead of being set directly.
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || (WallpaperHelper.prefersChooser()))
      {
        openSetAsChooser(position);
        return;
      }
      String photoPath = getPhotoPath(position);
      if (photoPath != "")
        try
        {
          // Raised before the call so the WALLPAPER_CHANGED receiver shows the success toast. It
          // is lowered on failure so a later wallpaper change from elsewhere gets no toast.
          this.awaitingWallpaperSet = true;
          InputStream localInputStream = getResources().getAssets().open(photoPath);
          try
          {
            WallpaperManager.getInstance(this).setStream(localInputStream);
          }
          finally
          {
            localInputStream.close();
          }
          return;
        }
        catch (IOException localIOException)
        {
          this.awaitingWallpaperSet = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          return;
        }
    }
  }

  private void openSetAsChooser(int paramInt)
  {
    if (wallpaperMode)
    {
      String str2 = getPhotoPath(paramInt);
      if (str2 != "")
      {
        // Copies the asset to the public Pictures folder first, because MediaStore can only index
        // a real file. The ATTACH_DATA chooser then gets a content URI rather than an asset path.
        Uri localUri = saveImageToGallery(paramInt, wallpaperMode);
        if (localUri == null)
        {
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          return;
        }
        Uri localUri2 = insertIntoMediaStore(this, new File(localUri.getPath()));
        if (localUri2 != null)
        {
          Intent localIntent2 = new Intent(Intent.ACTION_ATTACH_DATA);
          localIntent2.setDataAndType(localUri2, "image/*");
          localIntent2.putExtra("mimeType", "image/*");
          localIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          Intent localIntent3 = Intent.createChooser(localIntent2, getString(R.string.set_as_chooser_title));
          localIntent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try
          {
            startActivity(localIntent3);
            return;
          }
          catch (ActivityNotFoundException localActivityNotFoundException)
          {
            // With no activity to handle ATTACH_DATA, the helper's fallback runs if one exists.
            // Otherwise the asset stream is written straight to WallpaperManager.
            if (WallpaperHelper.hasSystemHandler())
            {
              WallpaperHelper.openSystemHandler(this);
              return;
            }
            try
            {
              if (str2 != "")
              {
                try
                {
                  this.awaitingWallpaperSet = true;
                  InputStream localInputStream = getResources().getAssets().open(str2);
                  try
                  {
                    WallpaperManager.getInstance(this).setStream(localInputStream);
                  }
                  finally
                  {
                    localInputStream.close();
                  }
                  return;
                }
                catch (IOException localIOException)
                {
                  this.awaitingWallpaperSet = false;
                  Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                  return;
                }
              }
              return;
            }
            catch (NullPointerException localNullPointerException)
            {
              return;
            }
          }
        }
      }
    }
  }

  @Override
  public final void openPhoto(int paramInt)
  {
    try
    {
      // The detail activity is looked up by name; if the class is absent the click does nothing.
      Class localClass = Class.forName("com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background.Photogallery_1592539673_3cc6081651_Content");
      Intent localIntent = new Intent(this, localClass);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The detail screen opens at the tapped position.
      localIntent.putExtra("index_position", paramInt);
      ActivityStarter.start(this, localIntent);
      return;
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
    }
  }

  @Override
  protected final boolean isAdEnabled()
  {
    // Ads stay off on this screen.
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
  public boolean onContextItemSelected(MenuItem paramMenuItem)
  {
    int i = paramMenuItem.getItemId();
    if (i != RecyclerView.NO_POSITION)
    {
      // Group ids match those added in onCreateContextMenu: 1 is wallpaper, 3 is share.
      switch (paramMenuItem.getGroupId())
      {
      case 1:
        if (wallpaperMode)
        {
          this.permissionAction = 2;
          // The item id carries the adapter position set in onCreateContextMenu. It is kept in a
          // field because, when permission must be requested first, the wallpaper is set later
          // from onRequestPermissionsResult.
          this.selectedPosition = i;
          if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
          {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
              String str = getString(R.string.file_save_permission_request);
              DialogInterface.OnClickListener local2 = new DialogInterface.OnClickListener()
              {
                @Override
                public final void onClick(DialogInterface paramDialogInterface, int paramInt)
                {
                  // Both dialog buttons share this listener; only the button reporting -1 triggers
                  // the permission request.
                  if (paramInt == DialogInterface.BUTTON_POSITIVE)
                    ActivityCompat.requestPermissions(Photogallery_1592539673_3cc6081651.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, Photogallery_1592539673_3cc6081651.this.permissionAction);
                }
              };
              new AlertDialog.Builder(this).setMessage(str).setPositiveButton(android.R.string.ok, local2).setNegativeButton(android.R.string.cancel, local2).create().show();
              break;
            }
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
            break;
          }
          setWallpaper(this.selectedPosition);
        }
        break;
      case 2:
        break;
      case 3:
        if (shareEnabled)
        {
          Intent localIntent1 = null;
          if (shareEnabled)
          {
            Intent localIntent2 = new Intent(Intent.ACTION_SEND);
            localIntent2.setType("image/jpeg");
            String str = getPhotoPath(paramMenuItem.getItemId());
            localIntent1 = null;
            if (str != "")
            {
              // Shares through the app's FileAssetProvider with the asset path appended, so no
              // copy is written to storage.
              localIntent2.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background.provider.FileAssetProvider/" + str));
              localIntent1 = Intent.createChooser(localIntent2, getString(R.string.share_using));
            }
          }
          if (localIntent1 != null)
            startActivity(localIntent1);
        }
        break;
      default:
        return super.onContextItemSelected(paramMenuItem);
      }
      return true;
    }
    return super.onContextItemSelected(paramMenuItem);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    IntentFilter localIntentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    // Registered here and unregistered in onDestroy; the two calls must stay paired.
    registerReceiver(this.wallpaperReceiver, localIntentFilter);
    // -1 marks a gallery id not yet assigned; it is fetched only once.
    if (this.galleryId == -1)
      this.galleryId = GalleryIds.get(this);
    initActivity();
    this.recyclerView = findViewById(R.id.recycler);
    if (this.recyclerView != null)
    {
      Display localDisplay = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      // Targets about three columns on the shorter side. For 1080x1920: min(360, 640) = 360, 1080
      // / 360 = 3 columns, width stays 360. For 1920x1080: min(640, 360) = 360, 1920 / 360 = 5
      // remainder 120, so the count rounds up to 6.
      this.columnWidth = Math.min(localDisplay.getWidth() / 3, localDisplay.getHeight() / 3);
      this.columnCount = (localDisplay.getWidth() / this.columnWidth);
      if (this.columnCount < (double)localDisplay.getWidth() / this.columnWidth)
        this.columnCount = (1 + this.columnCount);
      // Spreads the width evenly over the rounded-up count, so columns never exceed the first
      // estimate. In the 1920 example, 1920 / 6 = 320 px each.
      this.columnWidth = (localDisplay.getWidth() / this.columnCount);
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
      this.adapter = new PhotoIndexAdapter(this, this.columnWidth, this);
      if (this.layoutType == 1)
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0F));
      this.recyclerView.setAdapter(this.adapter);
    }
    AdLoader.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    return super.onCreateOptionsMenu(paramMenu);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    unregisterReceiver(this.wallpaperReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    return super.onOptionsItemSelected(paramMenuItem);
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    // Only request code 2 belongs to this screen, and it matches the code used in
    // onContextItemSelected and permissionAction. An empty result array, as after a cancelled
    // request, sets nothing.
    if (paramInt != 2)
    {
      super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
      return;
    }
    if ((paramArrayOfInt.length > 0) && (paramArrayOfInt[0] == PackageManager.PERMISSION_GRANTED))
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

  public static final class PhotoIndexAdapter extends RecyclerView.Adapter
  {
    private CaptionLoader imageCache = null;
    int photoIndexArrayId = R.array.Photogallery_1592539673_3cc6081651_photo_index_files;
    private final LayoutInflater inflater;
    Resources resources;
    String[] photoNames;
    private int thumbSize;
    private PhotoClickListener clickListener;

    public PhotoIndexAdapter(Context paramContext, int paramInt, PhotoClickListener paramPhotoClickListener)
    {
      this.inflater = LayoutInflater.from(paramContext);
      this.imageCache = CaptionLoader.getInstance(paramContext);
      this.resources = paramContext.getResources();
      this.photoNames = this.resources.getStringArray(this.photoIndexArrayId);
      this.thumbSize = paramInt;
      this.clickListener = paramPhotoClickListener;
    }

    @Override
    public final int getItemCount()
    {
      return this.photoNames.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
      PhotoViewHolder localPhotoViewHolder = (PhotoViewHolder)paramViewHolder;
      if ((localPhotoViewHolder != null) && (localPhotoViewHolder.thumbnail != null))
      {
        String str = "Photogallery_1592539673_3cc6081651/gallery_0/" + this.photoNames[paramInt];
        ImageLoadCallback localImageLoadCallback = new ImageLoadCallback(localPhotoViewHolder.thumbnail, str);
        // The tag holds the requested path while the image loads. It is cleared when the cache
        // returns a drawable at once.
        localPhotoViewHolder.thumbnail.setTag(str);
        BitmapDrawable localBitmapDrawable = this.imageCache.loadDrawable(str, localImageLoadCallback);
        if (localBitmapDrawable != null)
        {
          localPhotoViewHolder.thumbnail.setImageDrawable(localBitmapDrawable);
          localPhotoViewHolder.thumbnail.setTag(null);
        }
      }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
      return new PhotoViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.index_grid_entry, paramViewGroup, false), this.thumbSize, this.clickListener);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, View.OnCreateContextMenuListener
    {
      ImageView thumbnail = null;
      private PhotoClickListener listener;

      public PhotoViewHolder(View paramView, int paramInt, PhotoClickListener paramPhotoClickListener)
      {
        super(paramView);
        this.listener = paramPhotoClickListener;
        paramView.setOnClickListener(this);
        // The long-press menu is attached only when it would have at least one entry.
        if ((Photogallery_1592539673_3cc6081651.wallpaperMode) || (Photogallery_1592539673_3cc6081651.shareEnabled))
          paramView.setOnCreateContextMenuListener(this);
        this.thumbnail = paramView.findViewById(R.id.thumbnail);
        if (this.thumbnail != null)
          this.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(paramInt, paramInt));
      }

      @Override
      public final void onClick(View paramView)
      {
        if (this.listener != null)
        {
          // getAdapterPosition can be -1 (NO_POSITION) while the adapter is updating; it is passed
          // on unchanged.
          this.listener.openPhoto(getAdapterPosition());
        }
      }

      @Override
      public final void onCreateContextMenu(ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo)
      {
        int i = getAdapterPosition();
        paramContextMenu.setHeaderTitle(R.string.photo_context_menu_title);
        if (Photogallery_1592539673_3cc6081651.wallpaperMode)
          paramContextMenu.add(1, i, 0, R.string.photo_context_menu_wallpaper);
        if (Photogallery_1592539673_3cc6081651.shareEnabled)
          paramContextMenu.add(3, i, 0, R.string.photo_context_menu_share);
      }
    }
  }

  final class WallpaperSetReceiver extends BroadcastReceiver
  {
    private WallpaperSetReceiver()
    {
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      // Toasts only for changes this activity started, and clears the flag so one change gives one
      // toast.
      if (Photogallery_1592539673_3cc6081651.this.awaitingWallpaperSet)
      {
        Toast.makeText(paramContext, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        Photogallery_1592539673_3cc6081651.this.awaitingWallpaperSet = false;
      }
    }
  }
}
