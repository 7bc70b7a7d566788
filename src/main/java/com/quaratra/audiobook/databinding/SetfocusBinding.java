/*
 * Holds final references to the seven required children of the setfocus layout, beneath a
 * RelativeLayout root: one image, three RelativeLayouts and three texts. inflate turns
 * R.layout.setfocus into a tree and hands its root to bind. bind looks each child up by ID in a
 * fixed order and either builds the binding through the private constructor or throws with the
 * first missing ID's resource name.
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

public final class SetfocusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagFh;

  @NonNull
  public final RelativeLayout relativeClaen;

  @NonNull
  public final RelativeLayout relativeGymy;

  @NonNull
  public final RelativeLayout relativeOffzh;

  @NonNull
  public final TextView textOut;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTitle;

  private SetfocusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagFh,
      @NonNull RelativeLayout relativeClaen, @NonNull RelativeLayout relativeGymy,
      @NonNull RelativeLayout relativeOffzh, @NonNull TextView textOut, @NonNull TextView textSize,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imagFh = imagFh;
    this.relativeClaen = relativeClaen;
    this.relativeGymy = relativeGymy;
    this.relativeOffzh = relativeOffzh;
    this.textOut = textOut;
    this.textSize = textSize;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetfocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and only shapes LayoutParams; with it true, the
   * root is added to parent after inflation, so parent must then be non-null.
   */
  @NonNull
  public static SetfocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setfocus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetfocusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // The lookups run in field order; if relative_gymy and text_out are both absent, id is
    // R.id.relative_gymy at the break, so only that one is named.
    missingId: {
      id = R.id.imag_fh;
      ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
      if (imagFh == null) {
        break missingId;
      }

      id = R.id.relative_claen;
      RelativeLayout relativeClaen = ViewBindings.findChildViewById(rootView, id);
      if (relativeClaen == null) {
        break missingId;
      }

      id = R.id.relative_gymy;
      RelativeLayout relativeGymy = ViewBindings.findChildViewById(rootView, id);
      if (relativeGymy == null) {
        break missingId;
      }

      id = R.id.relative_offzh;
      RelativeLayout relativeOffzh = ViewBindings.findChildViewById(rootView, id);
      if (relativeOffzh == null) {
        break missingId;
      }

      id = R.id.text_out;
      TextView textOut = ViewBindings.findChildViewById(rootView, id);
      if (textOut == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All seven views were found to reach this line; the root is cast to RelativeLayout here,
      // which throws ClassCastException for any other root type.
      return new SetfocusBinding((RelativeLayout) rootView, imagFh, relativeClaen, relativeGymy,
          relativeOffzh, textOut, textSize, textTitle);
    }
    // getResourceName maps the ID back to package:id/name text, so a missing text_size is reported
    // with a message ending in :id/text_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
