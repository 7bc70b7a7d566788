/*
 * Binds the shengyin layout: five children found by ID (an image, a LinearLayout, a RecyclerView,
 * a RelativeLayout and a text) plus the root itself. inflate builds the tree from
 * R.layout.shengyin and passes the root to bind. bind stops at the first absent child and throws
 * with its name, or passes everything to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class ShengyinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagGb;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout relatTop;

  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final TextView textType;

  private ShengyinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagGb,
      @NonNull LinearLayout linearItem, @NonNull RecyclerView listView,
      @NonNull RelativeLayout relatTop, @NonNull RelativeLayout relativeBack,
      @NonNull TextView textType) {
    // bind passes the same object as rootView and relativeBack, so getRoot and relativeBack return
    // one view.
    this.rootView = rootView;
    this.imagGb = imagGb;
    this.linearItem = linearItem;
    this.listView = listView;
    this.relatTop = relatTop;
    this.relativeBack = relativeBack;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShengyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShengyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; attaching, when asked, is done by the addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.shengyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShengyinBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imag_gb;
      ImageView imagGb = ViewBindings.findChildViewById(rootView, id);
      if (imagGb == null) {
        break missingId;
      }

      id = R.id.linear_item;
      LinearLayout linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.relat_top;
      RelativeLayout relatTop = ViewBindings.findChildViewById(rootView, id);
      if (relatTop == null) {
        break missingId;
      }

      // The root layout itself carries the relative_back ID.
      RelativeLayout relativeBack = (RelativeLayout) rootView;

      // id is not set for relative_back because nothing is looked up for it, so a missing
      // text_type still reports R.id.text_type, never the root's ID.
      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, once above for relativeBack and again here; a
      // root of another class throws ClassCastException at the first cast, after the four lookups
      // before it have passed.
      return new ShengyinBinding((RelativeLayout) rootView, imagGb, linearItem, listView, relatTop,
          relativeBack, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
