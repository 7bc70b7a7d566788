/*
 * Binds the oneshiyong layout to typed fields: inflate creates its views, and bind fetches an
 * ImageView, a LinearLayout and three TextViews by id, then stores them with the LinearLayout
 * root. bind either returns a fully populated binding or throws at the first view it cannot find,
 * so callers never see a null field. getRoot returns the same root that bind was given.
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

public final class OneshiyongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagTop;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textQx;

  private OneshiyongBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagTop,
      @NonNull LinearLayout linearButton, @NonNull TextView textName, @NonNull TextView textOk,
      @NonNull TextView textQx) {
    this.rootView = rootView;
    this.imagTop = imagTop;
    this.linearButton = linearButton;
    this.textName = textName;
    this.textOk = textOk;
    this.textQx = textQx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneshiyongBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflating with no parent, so layout params set on the layout root are not taken
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneshiyongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so root is its top view; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.oneshiyong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneshiyongBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.imag_top;
      ImageView imagTop = ViewBindings.findChildViewById(rootView, id);
      if (imagTop == null) {
        break missingId;
      }

      id = R.id.linear_button;
      // A view with this id but of another type fails with ClassCastException at this assignment.
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_qx;
      TextView textQx = ViewBindings.findChildViewById(rootView, id);
      if (textQx == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws if the inflated root is of another type.
      return new OneshiyongBinding((LinearLayout) rootView, imagTop, linearButton, textName, textOk,
          textQx);
    }
    // id was set just before the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
