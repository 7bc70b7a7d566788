/*
 * Binds the memberactivity layout, whose root is a RelativeLayout, to typed fields. These cover
 * frame, image, linear and relative layouts, a RecyclerView, an ExoPlayer StyledPlayerView and
 * text views. inflate builds the tree from R.layout.memberactivity and hands its root to bind.
 * bind looks up every required child by ID in a fixed order and only then calls the private
 * constructor. The binding only holds references: it sets no adapter on listView and no player on
 * styledPlayerView, so the caller must wire those up after binding.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quaratra.audiobook.R;

public final class MemberactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout after all lookups, so a root of
   * another type fails with ClassCastException even when every child ID is present.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDanmuContainer;

  @NonNull
  public final ImageView imagFh;

  @NonNull
  public final ImageView imagGx;

  @NonNull
  public final ImageView imagPaywx;

  @NonNull
  public final ImageView imagPayzfb;

  @NonNull
  public final ImageView imagSy;

  @NonNull
  public final ImageView imagWx;

  @NonNull
  public final ImageView imagZfb;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearLayout linearGx;

  /**
   * RecyclerView lays out nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout relaiveWx;

  @NonNull
  public final RelativeLayout relativeZfb;

  /**
   * Held only as a view. Playback needs a player set on it by the caller.
   */
  @NonNull
  public final StyledPlayerView styledPlayerView;

  @NonNull
  public final TextView textHyxy;

  @NonNull
  public final TextView textSm;

  @NonNull
  public final TextView textSubmint;

  /**
   * Private, so bind is the sole way to build an instance. The views are stored without checks
   * because bind has already ruled out nulls.
   */
  private MemberactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDanmuContainer, @NonNull ImageView imagFh, @NonNull ImageView imagGx,
      @NonNull ImageView imagPaywx, @NonNull ImageView imagPayzfb, @NonNull ImageView imagSy,
      @NonNull ImageView imagWx, @NonNull ImageView imagZfb, @NonNull LinearLayout linearButton,
      @NonNull LinearLayout linearGx, @NonNull RecyclerView listView,
      @NonNull RelativeLayout relaiveWx, @NonNull RelativeLayout relativeZfb,
      @NonNull StyledPlayerView styledPlayerView, @NonNull TextView textHyxy,
      @NonNull TextView textSm, @NonNull TextView textSubmint) {
    this.rootView = rootView;
    this.flDanmuContainer = flDanmuContainer;
    this.imagFh = imagFh;
    this.imagGx = imagGx;
    this.imagPaywx = imagPaywx;
    this.imagPayzfb = imagPayzfb;
    this.imagSy = imagSy;
    this.imagWx = imagWx;
    this.imagZfb = imagZfb;
    this.linearButton = linearButton;
    this.linearGx = linearGx;
    this.listView = listView;
    this.relaiveWx = relaiveWx;
    this.relativeZfb = relativeZfb;
    this.styledPlayerView = styledPlayerView;
    this.textHyxy = textHyxy;
    this.textSm = textSm;
    this.textSubmint = textSubmint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must attach getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. With true, the inflater would return parent rather than the new
    // root, and bind would search the wrong tree; attaching is done below instead.
    View root = inflater.inflate(R.layout.memberactivity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, despite the @Nullable
      // annotation; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberactivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups follow the field order. If both fl_danmu_container and list_view are missing, only
      // fl_danmu_container is reported, because the first null leaves the block before list_view
      // is tried.
      id = R.id.fl_danmu_container;
      FrameLayout flDanmuContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDanmuContainer == null) {
        break missingId;
      }

      id = R.id.imag_fh;
      ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
      if (imagFh == null) {
        break missingId;
      }

      id = R.id.imag_gx;
      ImageView imagGx = ViewBindings.findChildViewById(rootView, id);
      if (imagGx == null) {
        break missingId;
      }

      id = R.id.imag_paywx;
      ImageView imagPaywx = ViewBindings.findChildViewById(rootView, id);
      if (imagPaywx == null) {
        break missingId;
      }

      id = R.id.imag_payzfb;
      ImageView imagPayzfb = ViewBindings.findChildViewById(rootView, id);
      if (imagPayzfb == null) {
        break missingId;
      }

      id = R.id.imag_sy;
      ImageView imagSy = ViewBindings.findChildViewById(rootView, id);
      if (imagSy == null) {
        break missingId;
      }

      id = R.id.imag_wx;
      ImageView imagWx = ViewBindings.findChildViewById(rootView, id);
      if (imagWx == null) {
        break missingId;
      }

      id = R.id.imag_zfb;
      ImageView imagZfb = ViewBindings.findChildViewById(rootView, id);
      if (imagZfb == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.linear_gx;
      LinearLayout linearGx = ViewBindings.findChildViewById(rootView, id);
      if (linearGx == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.relaive_wx;
      RelativeLayout relaiveWx = ViewBindings.findChildViewById(rootView, id);
      if (relaiveWx == null) {
        break missingId;
      }

      id = R.id.relative_zfb;
      RelativeLayout relativeZfb = ViewBindings.findChildViewById(rootView, id);
      if (relativeZfb == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast happens at this assignment. A view with this ID
      // but of another class throws ClassCastException here rather than producing null.
      id = R.id.styledPlayerView;
      StyledPlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayerView == null) {
        break missingId;
      }

      id = R.id.text_hyxy;
      TextView textHyxy = ViewBindings.findChildViewById(rootView, id);
      if (textHyxy == null) {
        break missingId;
      }

      id = R.id.text_sm;
      TextView textSm = ViewBindings.findChildViewById(rootView, id);
      if (textSm == null) {
        break missingId;
      }

      id = R.id.text_submint;
      TextView textSubmint = ViewBindings.findChildViewById(rootView, id);
      if (textSubmint == null) {
        break missingId;
      }

      // Only reached when none of the lookups returned null.
      return new MemberactivityBinding((RelativeLayout) rootView, flDanmuContainer, imagFh, imagGx,
          imagPaywx, imagPayzfb, imagSy, imagWx, imagZfb, linearButton, linearGx, listView,
          relaiveWx, relativeZfb, styledPlayerView, textHyxy, textSm, textSubmint);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no binding with a missing view ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
