/*
 * Gives typed access to the worklibrarydetails layout. Its RelativeLayout root holds an ExoPlayer
 * StyledPlayerView, a DefaultTimeBar, a loading ProgressBar, seven ImageViews and four TextViews.
 * inflate delegates to bind, which resolves the fourteen ids in a fixed sequence. bind builds the
 * instance only when all of them are present; otherwise it throws with the name of the first
 * missing id. The fields are public final and set once in the private constructor, so callers read
 * them directly.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quaratra.audiobook.R;

public final class WorklibrarydetailsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as RelativeLayout.
   */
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
  public final ImageView imagFx;

  @NonNull
  public final ImageView imagSc;

  @NonNull
  public final ImageView imagVip;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Typed as the library's StyledPlayerView, so callers can use its player methods without
   * casting.
   */
  @NonNull
  public final StyledPlayerView styledPlayerView;

  @NonNull
  public final TextView textBc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textZjsm;

  @NonNull
  public final TextView textZjtitle;

  /**
   * A time bar from the player library, separate from the Android ProgressBar held in
   * loadingProgress.
   */
  @NonNull
  public final DefaultTimeBar videoProgressBar;

  /**
   * Parameters follow bind's lookup order. The constructor is private, so every instance comes
   * from bind with all fields found.
   */
  private WorklibrarydetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull ImageView exoReplay, @NonNull ImageView imagFh,
      @NonNull ImageView imagFx, @NonNull ImageView imagSc, @NonNull ImageView imagVip,
      @NonNull ProgressBar loadingProgress, @NonNull StyledPlayerView styledPlayerView,
      @NonNull TextView textBc, @NonNull TextView textTitle, @NonNull TextView textZjsm,
      @NonNull TextView textZjtitle, @NonNull DefaultTimeBar videoProgressBar) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoReplay = exoReplay;
    this.imagFh = imagFh;
    this.imagFx = imagFx;
    this.imagSc = imagSc;
    this.imagVip = imagVip;
    this.loadingProgress = loadingProgress;
    this.styledPlayerView = styledPlayerView;
    this.textBc = textBc;
    this.textTitle = textTitle;
    this.textZjsm = textZjsm;
    this.textZjtitle = textZjtitle;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorklibrarydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorklibrarydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it, so attaching is left to the check below.
    View root = inflater.inflate(R.layout.worklibrarydetails, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorklibrarydetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup skips everything after it. For example, with exo_pause through imag_fx found
    // and imag_sc missing, id equals R.id.imag_sc at the break and the remaining eight ids are
    // never looked up.
    missingId: {
      id = R.id.exo_pause;
      // The generic lookup casts on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException rather than being reported as missing.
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

      id = R.id.imag_fx;
      ImageView imagFx = ViewBindings.findChildViewById(rootView, id);
      if (imagFx == null) {
        break missingId;
      }

      id = R.id.imag_sc;
      ImageView imagSc = ViewBindings.findChildViewById(rootView, id);
      if (imagSc == null) {
        break missingId;
      }

      id = R.id.imag_vip;
      ImageView imagVip = ViewBindings.findChildViewById(rootView, id);
      if (imagVip == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.styledPlayerView;
      StyledPlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayerView == null) {
        break missingId;
      }

      id = R.id.text_bc;
      TextView textBc = ViewBindings.findChildViewById(rootView, id);
      if (textBc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_zjsm;
      TextView textZjsm = ViewBindings.findChildViewById(rootView, id);
      if (textZjsm == null) {
        break missingId;
      }

      id = R.id.text_zjtitle;
      TextView textZjtitle = ViewBindings.findChildViewById(rootView, id);
      if (textZjtitle == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      DefaultTimeBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The root cast requires the top-level view to be a RelativeLayout. It runs only after all
      // fourteen lookups succeed.
      return new WorklibrarydetailsBinding((RelativeLayout) rootView, exoPause, exoPlay, exoReplay,
          imagFh, imagFx, imagSc, imagVip, loadingProgress, styledPlayerView, textBc, textTitle,
          textZjsm, textZjtitle, videoProgressBar);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
