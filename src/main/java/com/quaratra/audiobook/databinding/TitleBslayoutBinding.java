/*
 * Gives typed access to the title_bslayout views: a RelativeLayout root holding the imagFh
 * ImageView and the textTitle TextView. It is inflated on its own through inflate, or bound over
 * an included subtree through bind, as TextconversionBinding and UploadfileBinding do. Because of
 * that second use, the checks in bind run for every screen that includes this layout.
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

@SuppressWarnings("ALL")
public final class TitleBslayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagFh;

  @NonNull
  public final TextView textTitle;

  private TitleBslayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagFh,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imagFh = imagFh;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from parent but does not attach the view; the addView
    // below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bslayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBslayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, imag_fh then text_title; the first one that returns null breaks
    // out with id naming it, and that id's resource name goes into the exception message.
    missingId: {
      id = R.id.imag_fh;
      ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
      if (imagFh == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; when this binding wraps an included view, that
      // requirement applies to the root of the included layout.
      return new TitleBslayoutBinding((RelativeLayout) rootView, imagFh, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
