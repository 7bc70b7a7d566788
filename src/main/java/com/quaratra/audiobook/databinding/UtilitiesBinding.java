/*
 * Binds the utilities layout: a RelativeLayout root with an ImageView, three further layouts and
 * two TextViews. Unlike TextconversionBinding and UploadfileBinding, it treats included as a plain
 * RelativeLayout. It finds imag_fh and text_title by lookup from the root rather than through a
 * nested TitleBslayoutBinding. inflate builds the tree and calls bind, which checks seven ids in
 * order and throws on the first miss.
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

@SuppressWarnings("ALL")
public final class UtilitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagFh;

  /**
   * Held as a raw RelativeLayout, so binding this field checks none of the included layout's
   * children; the image and title views get their own lookups.
   */
  @NonNull
  public final RelativeLayout included;

  @NonNull
  public final RelativeLayout linearDb;

  @NonNull
  public final LinearLayout linearJili;

  @NonNull
  public final LinearLayout linearList;

  @NonNull
  public final TextView textSc;

  @NonNull
  public final TextView textTitle;

  private UtilitiesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagFh,
      @NonNull RelativeLayout included, @NonNull RelativeLayout linearDb,
      @NonNull LinearLayout linearJili, @NonNull LinearLayout linearList, @NonNull TextView textSc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imagFh = imagFh;
    this.included = included;
    this.linearDb = linearDb;
    this.linearJili = linearJili;
    this.linearList = linearList;
    this.textSc = textSc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from parent without attaching; attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.utilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imag_fh and text_title are searched under the whole root, so they are found at any depth
      // below it, including inside included.
      id = R.id.imag_fh;
      ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
      if (imagFh == null) {
        break missingId;
      }

      id = R.id.included;
      RelativeLayout included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }

      id = R.id.linear_db;
      RelativeLayout linearDb = ViewBindings.findChildViewById(rootView, id);
      if (linearDb == null) {
        break missingId;
      }

      id = R.id.linear_jili;
      LinearLayout linearJili = ViewBindings.findChildViewById(rootView, id);
      if (linearJili == null) {
        break missingId;
      }

      id = R.id.linear_list;
      LinearLayout linearList = ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.text_sc;
      TextView textSc = ViewBindings.findChildViewById(rootView, id);
      if (textSc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new UtilitiesBinding((RelativeLayout) rootView, imagFh, included, linearDb, linearJili,
          linearList, textSc, textTitle);
    }
    // id holds the first of the seven ids whose lookup returned null, and its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
