/*
 * Builds one viewer page from its arguments bundle, which holds the asset path, title, caption and
 * caption visibility, so the framework can recreate the page from them alone. onCreateView fills
 * in the texts and asks CaptionLoader for the photo. A cached photo is shown at once; otherwise
 * ImageLoadCallback shows it later. The photo is also registered for the context menu.
 * setCaptionVisible writes the new visibility into the same bundle before touching views, which is
 * how a hidden caption survives rotation.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the viewer: the photo, its title and its caption. A long press on the photo opens
 * the activity's context menu.
 */
public class PhotoViewerFragment extends Fragment {
  private static final String ARG_ASSET_PATH = "assetPath";
  private static final String ARG_TITLE = "title";
  private static final String ARG_CAPTION = "caption";
  private static final String ARG_CAPTION_VISIBLE = "captionVisible";

  // Null in a fragment that the pager recreates after a rotation; onCreateView then takes the
  // shared one.
  private CaptionLoader loader;
  private View captionLayout;

  /**
   * Pages must be made here: onCreateView and setCaptionVisible read getArguments without a null
   * check.
   */
  public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
                                                boolean captionVisible, CaptionLoader loader) {
    PhotoViewerFragment fragment = new PhotoViewerFragment();
    Bundle args = new Bundle();
    args.putString(ARG_ASSET_PATH, assetPath);
    args.putString(ARG_TITLE, title);
    args.putString(ARG_CAPTION, caption);
    args.putBoolean(ARG_CAPTION_VISIBLE, captionVisible);
    fragment.setArguments(args);
    fragment.loader = loader;
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = getArguments();
    // Inflated with attachToRoot false because the pager adds the returned view itself.
    View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
    ((TextView) view.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
    ((TextView) view.findViewById(R.id.caption)).setText(args.getString(ARG_CAPTION));
    captionLayout = view.findViewById(R.id.caption_layout);
    captionLayout.setVisibility(args.getBoolean(ARG_CAPTION_VISIBLE) ? View.VISIBLE : View.GONE);

    ImageView photo = view.findViewById(R.id.photo);
    String path = args.getString(ARG_ASSET_PATH);
    if (loader == null) {
      loader = CaptionLoader.getInstance(getContext());
    }
    // The tag is set before the request so that ImageLoadCallback's path check matches when the
    // decode finishes.
    photo.setTag(path);
    BitmapDrawable drawable = loader.loadDrawable(path, new ImageLoadCallback(photo, path));
    // On a cache hit the photo is shown now and the tag cleared, so no late callback for this path
    // can overwrite it.
    if (drawable != null) {
      photo.setImageDrawable(drawable);
      photo.setTag(null);
    }
    registerForContextMenu(photo);
    return view;
  }

  /**
   * Shows or hides the title and caption, fading them when animate is set. The choice is kept in
   * the arguments, so a page recreated from its saved state keeps it.
   */
  public void setCaptionVisible(boolean visible, boolean animate) {
    // Written before the captionLayout check so that a page whose view is not yet created picks up
    // the choice in onCreateView.
    getArguments().putBoolean(ARG_CAPTION_VISIBLE, visible);
    if (captionLayout == null) {
      return;
    }
    if (animate) {
      // Fades from transparent to opaque when showing and the reverse when hiding, over 300 ms.
      AlphaAnimation fade = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
      fade.setDuration(300);
      captionLayout.startAnimation(fade);
    }
    captionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
