/*
 * Holds typed references to the videocollectionofworks layout. Its RelativeLayout root contains an
 * ExoPlayer StyledPlayerView, a DefaultTimeBar, a ProgressBar, six ImageViews, eight TextViews and
 * two containers. inflate creates the tree and delegates to bind. bind resolves all nineteen ids
 * one after another and calls the private constructor only after the last one succeeds, so an
 * instance exists only when every view was found. Callers reach the views through the public final
 * fields and the root through getRoot; none of them is reassigned after construction.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class VideocollectionofworksBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout so callers need no cast.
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
  public final ImageView imagGq;

  @NonNull
  public final LinearLayout linearDb;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout relativeHj;

  /**
   * Typed as the library's StyledPlayerView rather than a plain View, so callers can call its
   * player methods directly.
   */
  @NonNull
  public final StyledPlayerView styledPlayerView;

  @NonNull
  public final TextView textBc;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textSc;

  @NonNull
  public final TextView textScz;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textXh;

  @NonNull
  public final TextView textZjsm;

  @NonNull
  public final TextView textZjtitle;

  /**
   * Comes from the same player library as styledPlayerView. It is a separate widget from the
   * Android ProgressBar in loadingProgress.
   */
  @NonNull
  public final DefaultTimeBar videoProgressBar;

  /**
   * Parameters follow the order in which bind finds the views. The constructor is private, so no
   * instance can be built with a null field outside bind.
   */
  private VideocollectionofworksBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull ImageView exoReplay,
      @NonNull ImageView imagFh, @NonNull ImageView imagFx, @NonNull ImageView imagGq,
      @NonNull LinearLayout linearDb, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout relativeHj, @NonNull StyledPlayerView styledPlayerView,
      @NonNull TextView textBc, @NonNull TextView textNumber, @NonNull TextView textSc,
      @NonNull TextView textScz, @NonNull TextView textTitle, @NonNull TextView textXh,
      @NonNull TextView textZjsm, @NonNull TextView textZjtitle,
      @NonNull DefaultTimeBar videoProgressBar) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoReplay = exoReplay;
    this.imagFh = imagFh;
    this.imagFx = imagFx;
    this.imagGq = imagGq;
    this.linearDb = linearDb;
    this.loadingProgress = loadingProgress;
    this.relativeHj = relativeHj;
    this.styledPlayerView = styledPlayerView;
    this.textBc = textBc;
    this.textNumber = textNumber;
    this.textSc = textSc;
    this.textScz = textScz;
    this.textTitle = textTitle;
    this.textXh = textXh;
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
  public static VideocollectionofworksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideocollectionofworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it, so attaching happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.videocollectionofworks, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideocollectionofworksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups stop at the first failure. For example, if exo_pause and exo_play are found but
    // exo_replay is not, id equals R.id.exo_replay at the break, the sixteen later lookups are
    // skipped, and the message names exo_replay.
    missingId: {
      id = R.id.exo_pause;
      // findChildViewById is generic, so the assignment casts its result. A view with this id but
      // a different class throws ClassCastException rather than the missing-view error.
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

      id = R.id.imag_gq;
      ImageView imagGq = ViewBindings.findChildViewById(rootView, id);
      if (imagGq == null) {
        break missingId;
      }

      id = R.id.linear_db;
      LinearLayout linearDb = ViewBindings.findChildViewById(rootView, id);
      if (linearDb == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.relative_hj;
      RelativeLayout relativeHj = ViewBindings.findChildViewById(rootView, id);
      if (relativeHj == null) {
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

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_sc;
      TextView textSc = ViewBindings.findChildViewById(rootView, id);
      if (textSc == null) {
        break missingId;
      }

      id = R.id.text_scz;
      TextView textScz = ViewBindings.findChildViewById(rootView, id);
      if (textScz == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_xh;
      TextView textXh = ViewBindings.findChildViewById(rootView, id);
      if (textXh == null) {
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

      // The root cast requires the inflated top-level view to be a RelativeLayout. A different
      // root throws ClassCastException after all nineteen lookups have already succeeded.
      return new VideocollectionofworksBinding((RelativeLayout) rootView, exoPause, exoPlay,
          exoReplay, imagFh, imagFx, imagGq, linearDb, loadingProgress, relativeHj, styledPlayerView,
          textBc, textNumber, textSc, textScz, textTitle, textXh, textZjsm, textZjtitle,
          videoProgressBar);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
