/*
 * Binds the message_item layout, rooted in a LinearLayout, to typed references for its image,
 * layout and text views. inflate builds the tree from R.layout.message_item and passes the root to
 * bind. bind looks up each required child by ID and constructs the binding only when all are
 * found. The public fields are final, so one binding always points at the same views for its whole
 * life.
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

public final class MessageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. linearItem is looked up below this root and is a separate view from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagYj;

  @NonNull
  public final ImageView imagview;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textFname;

  @NonNull
  public final TextView textJy;

  @NonNull
  public final TextView textLll;

  @NonNull
  public final TextView textName;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored without
   * checks.
   */
  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagYj,
      @NonNull ImageView imagview, @NonNull LinearLayout linearItem,
      @NonNull TextView textContent, @NonNull TextView textFname, @NonNull TextView textJy,
      @NonNull TextView textLll, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imagYj = imagYj;
    this.imagview = imagview;
    this.linearItem = linearItem;
    this.textContent = textContent;
    this.textFname = textFname;
    this.textJy = textJy;
    this.textLll = textLll;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept from the inflater, which would otherwise return parent rather than
    // the new root that bind expects.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id tracks the current lookup. If text_jy is missing, the break happens with id =
      // R.id.text_jy, and text_lll and text_name are never searched.
      id = R.id.imag_yj;
      ImageView imagYj = ViewBindings.findChildViewById(rootView, id);
      if (imagYj == null) {
        break missingId;
      }

      id = R.id.imagview;
      ImageView imagview = ViewBindings.findChildViewById(rootView, id);
      if (imagview == null) {
        break missingId;
      }

      id = R.id.linear_item;
      LinearLayout linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_fname;
      TextView textFname = ViewBindings.findChildViewById(rootView, id);
      if (textFname == null) {
        break missingId;
      }

      id = R.id.text_jy;
      TextView textJy = ViewBindings.findChildViewById(rootView, id);
      if (textJy == null) {
        break missingId;
      }

      id = R.id.text_lll;
      TextView textLll = ViewBindings.findChildViewById(rootView, id);
      if (textLll == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView must be the layout's LinearLayout root
      // for the cast to pass.
      return new MessageItemBinding((LinearLayout) rootView, imagYj, imagview, linearItem,
          textContent, textFname, textJy, textLll, textName);
    }
    // getResourceName expands the failing ID into package, type and entry, and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding with a null field can reach callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
