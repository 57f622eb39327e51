/*
 * Base activity that a screen subclass fills in through abstract hooks. onCreate applies the theme
 * from getThemeResId before the framework's own setup, and the subclass then calls initActivity,
 * which builds the view, sets the title and, when isAdEnabled says so, calls initAdBanner. The
 * nested PromptHelper decides from a frequency string alone whether a rate prompt may show.
 */
package com.mitalia.wolf.wallpaper.hd.werewolf.wallpapers.animal.background;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: applies the screen's theme, sets its content view and title, and
 * starts its ad banner where the screen enables ads.
 */
public abstract class AndromoActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme must be set before super.onCreate so the window and any views inflated later use
    // it; a subclass swaps themes by overriding getThemeResId.
    setTheme(getThemeResId());
    super.onCreate(savedInstanceState);
  }

  /**
   * Sets the content view and the title, then loads the ad banner when ads are enabled.
   */
  protected void initActivity() {
    setupContentView();
    setTitle(getActivityTitle());
    if (isAdEnabled()) {
      initAdBanner();
    }
  }

  protected abstract void setupContentView();

  protected abstract String getActivityTitle();

  protected abstract String getScreenName();

  public abstract String[] getActivityClasses();

  protected abstract boolean isAdEnabled();

  protected abstract boolean shouldShowRatePrompt();

  /**
   * Does nothing here; initActivity calls it only when isAdEnabled returns true.
   */
  public void initAdBanner() {
  }

  /**
   * The theme applied in onCreate: by default the one the manifest gives this activity. Public,
   * as the framework's own (hidden) getThemeResId that it overrides.
   */
  public int getThemeResId() {
    try {
      return getPackageManager().getActivityInfo(getComponentName(), 0).getThemeResource();
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  /**
   * Decides whether the rate prompt is due; "none" switches it off.
   */
  public static class PromptHelper {
    public boolean shouldShow(Context context, String frequency) {
      // Any value other than "none", null included, lets the prompt show; the context is not
      // consulted.
      return !"none".equals(frequency);
    }
  }
}
