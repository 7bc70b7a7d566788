/*
 * Binds R.layout.home_item, whose root must be a LinearLayout, and exposes nine typed views from
 * it. inflate creates the tree and passes it to bind, and bind looks up eight ids in order,
 * throwing on the first one that is missing. linearBack is not looked up like the other fields: it
 * is the root view itself, so linearBack and getRoot return the same LinearLayout.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.util.RoundImageView;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView icoLogo;

  @NonNull
  public final ImageView imagBack;

  @NonNull
  public final ImageView imagdz;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearYb;

  @NonNull
  public final TextView textDzl;

  @NonNull
  public final TextView textJs;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textZjtitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView icoLogo,
      @NonNull ImageView imagBack, @NonNull ImageView imagdz, @NonNull LinearLayout linearBack,
      @NonNull LinearLayout linearYb, @NonNull TextView textDzl, @NonNull TextView textJs,
      @NonNull TextView textName, @NonNull TextView textZjtitle) {
    this.rootView = rootView;
    this.icoLogo = icoLogo;
    this.imagBack = imagBack;
    this.imagdz = imagdz;
    this.linearBack = linearBack;
    this.linearYb = linearYb;
    this.textDzl = textDzl;
    this.textJs = textJs;
    this.textName = textName;
    this.textZjtitle = textZjtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the layout's own root. parent only supplies layout params, and
    // the attach is done explicitly below.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    // attachToParent set to true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first failed lookup leaves this block with id naming the missing view. Later lookups are
    // skipped.
    missingId: {
      id = R.id.ico_logo;
      // The view under ico_logo must be a RoundImageView; a view of any other type throws
      // ClassCastException here.
      RoundImageView icoLogo = ViewBindings.findChildViewById(rootView, id);
      if (icoLogo == null) {
        break missingId;
      }

      id = R.id.imag_back;
      ImageView imagBack = ViewBindings.findChildViewById(rootView, id);
      if (imagBack == null) {
        break missingId;
      }

      id = R.id.imagdz;
      ImageView imagdz = ViewBindings.findChildViewById(rootView, id);
      if (imagdz == null) {
        break missingId;
      }

      // There is no lookup here and id does not change: the root is reused as linearBack. A root
      // that is not a LinearLayout throws ClassCastException at this point, before linear_yb is
      // searched.
      LinearLayout linearBack = (LinearLayout) rootView;

      id = R.id.linear_yb;
      LinearLayout linearYb = ViewBindings.findChildViewById(rootView, id);
      if (linearYb == null) {
        break missingId;
      }

      id = R.id.text_dzl;
      TextView textDzl = ViewBindings.findChildViewById(rootView, id);
      if (textDzl == null) {
        break missingId;
      }

      id = R.id.text_js;
      TextView textJs = ViewBindings.findChildViewById(rootView, id);
      if (textJs == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_zjtitle;
      TextView textZjtitle = ViewBindings.findChildViewById(rootView, id);
      if (textZjtitle == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as linearBack.
      return new HomeItemBinding((LinearLayout) rootView, icoLogo, imagBack, imagdz, linearBack,
          linearYb, textDzl, textJs, textName, textZjtitle);
    }
    // Example: if text_js is missing, the message names text_js and the lookups for text_name and
    // text_zjtitle never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
