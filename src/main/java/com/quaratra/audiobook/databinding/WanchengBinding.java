/*
 * Gives typed access to the wancheng layout. inflate builds the tree, and bind finds imag_gb,
 * imag_gif and text_ck under a RelativeLayout root. relativeBack is not searched for: bind assigns
 * the root itself to it, so getRoot and relativeBack return the same object.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class WanchengBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagGb;

  @NonNull
  public final ImageView imagGif;

  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final TextView textCk;

  private WanchengBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagGb,
      @NonNull ImageView imagGif, @NonNull RelativeLayout relativeBack,
      @NonNull TextView textCk) {
    this.rootView = rootView;
    this.imagGb = imagGb;
    this.imagGif = imagGif;
    this.relativeBack = relativeBack;
    this.textCk = textCk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanchengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wancheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanchengBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imag_gb;
      ImageView imagGb = ViewBindings.findChildViewById(rootView, id);
      if (imagGb == null) {
        break missingId;
      }

      id = R.id.imag_gif;
      ImageView imagGif = ViewBindings.findChildViewById(rootView, id);
      if (imagGif == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step never sets id or breaks. A root that
      // is not a RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout relativeBack = (RelativeLayout) rootView;

      id = R.id.text_ck;
      TextView textCk = ViewBindings.findChildViewById(rootView, id);
      if (textCk == null) {
        break missingId;
      }

      return new WanchengBinding((RelativeLayout) rootView, imagGb, imagGif, relativeBack, textCk);
    }
    // If both images were found but text_ck is absent, id is R.id.text_ck at this point and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
