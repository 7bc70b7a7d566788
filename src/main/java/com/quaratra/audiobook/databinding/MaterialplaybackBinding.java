/*
 * Binds R.layout.materialplayback, rooted at a RelativeLayout, and exposes seven views. These are
 * four ImageViews, a ProgressBar, an ExoPlayer StyledPlayerView and a DefaultTimeBar. inflate
 * creates the tree and passes it to bind. bind resolves each id in a fixed order and builds the
 * binding only when all seven are found; otherwise it throws NullPointerException naming the first
 * id that is missing. The binding only holds references and does not attach a player or set
 * listeners.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quaratra.audiobook.R;

public final class MaterialplaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final ImageView exoReplay;

  @NonNull
  public final ImageView imagFh;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final StyledPlayerView styledPlayerView;

  @NonNull
  public final DefaultTimeBar videoProgressBar;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private MaterialplaybackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull ImageView exoReplay, @NonNull ImageView imagFh,
      @NonNull ProgressBar loadingProgress, @NonNull StyledPlayerView styledPlayerView,
      @NonNull DefaultTimeBar videoProgressBar) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoReplay = exoReplay;
    this.imagFh = imagFh;
    this.loadingProgress = loadingProgress;
    this.styledPlayerView = styledPlayerView;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialplaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the layout's own root. parent only supplies layout params, and
    // the attach happens below.
    View root = inflater.inflate(R.layout.materialplayback, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialplaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup leaves this block with id naming that view. exo_pause is checked first and
    // video_progress_bar last.
    missingId: {
      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_replay;
      ImageView exoReplay = ViewBindings.findChildViewById(rootView, id);
      if (exoReplay == null) {
        break missingId;
      }

      id = R.id.imag_fh;
      ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
      if (imagFh == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.styledPlayerView;
      // The id is R.id.styledPlayerView, spelled as in the layout. The view found must be a
      // StyledPlayerView, or a ClassCastException is thrown.
      StyledPlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayerView == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      // The view under video_progress_bar must be a DefaultTimeBar; a plain ProgressBar there
      // would throw ClassCastException.
      DefaultTimeBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new MaterialplaybackBinding((RelativeLayout) rootView, exoPause, exoPlay, exoReplay,
          imagFh, loadingProgress, styledPlayerView, videoProgressBar);
    }
    // Example: if loading_progress is the first missing id, the message names it, and
    // styledPlayerView and video_progress_bar are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
