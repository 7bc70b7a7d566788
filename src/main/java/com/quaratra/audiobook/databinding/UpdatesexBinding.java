/*
 * Binds the updatesex layout, giving typed access to a NumberPicker along with an ImageView,
 * RelativeLayouts and a TextView; the root is also exposed as relativeBack. inflate creates the
 * tree and passes it to bind. bind looks up imag_gb, linear_item, picker, relat_top and text_ok in
 * that order and throws at the first one absent. The fields match UpdatecityBinding's, except that
 * a NumberPicker takes the place of its two RecyclerViews.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

@SuppressWarnings("ALL")
public final class UpdatesexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagGb;

  @NonNull
  public final RelativeLayout linearItem;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final RelativeLayout relatTop;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final TextView textOk;

  private UpdatesexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagGb,
      @NonNull RelativeLayout linearItem, @NonNull NumberPicker picker,
      @NonNull RelativeLayout relatTop, @NonNull RelativeLayout relativeBack,
      @NonNull TextView textOk) {
    this.rootView = rootView;
    this.imagGb = imagGb;
    this.linearItem = linearItem;
    this.picker = picker;
    this.relatTop = relatTop;
    this.relativeBack = relativeBack;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatesexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatesexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout parameters from parent; the addView below attaches the view
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.updatesex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatesexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imag_gb;
      ImageView imagGb = ViewBindings.findChildViewById(rootView, id);
      if (imagGb == null) {
        break missingId;
      }

      id = R.id.linear_item;
      RelativeLayout linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.picker;
      // If a view with this id is found but is of another class, the failure is a
      // ClassCastException at this assignment rather than the missing-view message.
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.relat_top;
      RelativeLayout relatTop = ViewBindings.findChildViewById(rootView, id);
      if (relatTop == null) {
        break missingId;
      }

      // The root view itself is the relative_back layout.
      RelativeLayout relativeBack = (RelativeLayout) rootView;

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; relativeBack is the same object.
      return new UpdatesexBinding((RelativeLayout) rootView, imagGb, linearItem, picker, relatTop,
          relativeBack, textOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
