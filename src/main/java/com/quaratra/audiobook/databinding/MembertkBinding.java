/*
 * Binds the membertk layout, rooted in a LinearLayout, to typed view references. It requires the
 * same IDs and field types as Membertk1Binding but reads R.layout.membertk. Data flows one way:
 * inflate creates the tree, and bind looks up every required child by ID in a fixed order. The
 * private constructor runs only if nothing was missing; otherwise bind throws, naming the first
 * absent ID. The fields are final and set once.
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

import com.quaratra.audiobook.R;

public final class MembertkBinding implements ViewBinding {
  /**
   * Only exposed through getRoot. The cast in bind means the root must be a LinearLayout, or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagClear;

  @NonNull
  public final ImageView imagGx;

  @NonNull
  public final ImageView imagSubmint;

  @NonNull
  public final ImageView imagWxxz;

  @NonNull
  public final ImageView imagWxzf;

  @NonNull
  public final ImageView imagZfbxz;

  @NonNull
  public final ImageView imagZfbzf;

  @NonNull
  public final LinearLayout linearGx;

  @NonNull
  public final RelativeLayout relativeWx;

  @NonNull
  public final RelativeLayout relativeZfb;

  @NonNull
  public final TextView textHyxy;

  /**
   * Private, leaving bind as the single entry point; it performs no checks of its own.
   */
  private MembertkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagClear,
      @NonNull ImageView imagGx, @NonNull ImageView imagSubmint, @NonNull ImageView imagWxxz,
      @NonNull ImageView imagWxzf, @NonNull ImageView imagZfbxz, @NonNull ImageView imagZfbzf,
      @NonNull LinearLayout linearGx, @NonNull RelativeLayout relativeWx,
      @NonNull RelativeLayout relativeZfb, @NonNull TextView textHyxy) {
    this.rootView = rootView;
    this.imagClear = imagClear;
    this.imagGx = imagGx;
    this.imagSubmint = imagSubmint;
    this.imagWxxz = imagWxxz;
    this.imagWxzf = imagWxzf;
    this.imagZfbxz = imagZfbxz;
    this.imagZfbzf = imagZfbzf;
    this.linearGx = linearGx;
    this.relativeWx = relativeWx;
    this.relativeZfb = relativeZfb;
    this.textHyxy = textHyxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembertkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; nothing adds getRoot() to the screen unless the caller does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembertkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing true would make it return parent, so
    // bind would search from the wrong view; the new root is attached manually below.
    View root = inflater.inflate(R.layout.membertk, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembertkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup first records its ID in id. For example, a layout missing imag_submint breaks
      // with id = R.id.imag_submint, and the seven later IDs are not checked.
      id = R.id.imag_clear;
      ImageView imagClear = ViewBindings.findChildViewById(rootView, id);
      if (imagClear == null) {
        break missingId;
      }

      id = R.id.imag_gx;
      ImageView imagGx = ViewBindings.findChildViewById(rootView, id);
      if (imagGx == null) {
        break missingId;
      }

      id = R.id.imag_submint;
      ImageView imagSubmint = ViewBindings.findChildViewById(rootView, id);
      if (imagSubmint == null) {
        break missingId;
      }

      id = R.id.imag_wxxz;
      ImageView imagWxxz = ViewBindings.findChildViewById(rootView, id);
      if (imagWxxz == null) {
        break missingId;
      }

      id = R.id.imag_wxzf;
      ImageView imagWxzf = ViewBindings.findChildViewById(rootView, id);
      if (imagWxzf == null) {
        break missingId;
      }

      id = R.id.imag_zfbxz;
      ImageView imagZfbxz = ViewBindings.findChildViewById(rootView, id);
      if (imagZfbxz == null) {
        break missingId;
      }

      id = R.id.imag_zfbzf;
      ImageView imagZfbzf = ViewBindings.findChildViewById(rootView, id);
      if (imagZfbzf == null) {
        break missingId;
      }

      id = R.id.linear_gx;
      LinearLayout linearGx = ViewBindings.findChildViewById(rootView, id);
      if (linearGx == null) {
        break missingId;
      }

      id = R.id.relative_wx;
      RelativeLayout relativeWx = ViewBindings.findChildViewById(rootView, id);
      if (relativeWx == null) {
        break missingId;
      }

      id = R.id.relative_zfb;
      RelativeLayout relativeZfb = ViewBindings.findChildViewById(rootView, id);
      if (relativeZfb == null) {
        break missingId;
      }

      id = R.id.text_hyxy;
      TextView textHyxy = ViewBindings.findChildViewById(rootView, id);
      if (textHyxy == null) {
        break missingId;
      }

      // Only reached once all the lookups have returned views. rootView must be the layout's
      // LinearLayout root for this cast to succeed.
      return new MembertkBinding((LinearLayout) rootView, imagClear, imagGx, imagSubmint, imagWxxz,
          imagWxzf, imagZfbxz, imagZfbzf, linearGx, relativeWx, relativeZfb, textHyxy);
    }
    // id names the failed lookup. getResourceName expands it to package, type and entry, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps partially bound objects from ever escaping.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
