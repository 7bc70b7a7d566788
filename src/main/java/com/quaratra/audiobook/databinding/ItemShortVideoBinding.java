/*
 * Binds R.layout.item_short_video, rooted at a RelativeLayout, and exposes five child views,
 * including an ExoPlayer StyledPlayerView as playerView. inflate creates the tree and calls bind.
 * bind looks up iv_collect, iv_like, ll_interact, player_view and tv_subtitle in that order and
 * builds the binding only when all are present. Otherwise it throws NullPointerException naming
 * the first id that is absent.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quaratra.audiobook.R;

public final class ItemShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llInteract;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ItemShortVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull LinearLayout llInteract,
      @NonNull StyledPlayerView playerView, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.llInteract = llInteract;
    this.playerView = playerView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the layout's own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first missing view breaks out with id set to it, and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_interact;
      LinearLayout llInteract = ViewBindings.findChildViewById(rootView, id);
      if (llInteract == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The view under player_view must be a StyledPlayerView; any other type throws
      // ClassCastException here instead of being reported as missing.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemShortVideoBinding((RelativeLayout) rootView, ivCollect, ivLike, llInteract,
          playerView, tvSubtitle);
    }
    // Example: if ll_interact is absent, the message ends with its name in package:id/ll_interact
    // form, and player_view and tv_subtitle are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
