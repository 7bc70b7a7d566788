/*
 * Binds the denglutk layout, a LinearLayout holding two ImageViews, to typed fields. inflate
 * creates the tree and bind checks both ids, so a binding exists only when imag_dl and imag_gb
 * were both found.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class DenglutkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagDl;

  @NonNull
  public final ImageView imagGb;

  private DenglutkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagDl,
      @NonNull ImageView imagGb) {
    this.rootView = rootView;
    this.imagDl = imagDl;
    this.imagGb = imagGb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DenglutkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DenglutkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView below is the only attach step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.denglutk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DenglutkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // imag_dl is checked before imag_gb, so when both are absent the exception names imag_dl.
      id = R.id.imag_dl;
      ImageView imagDl = ViewBindings.findChildViewById(rootView, id);
      if (imagDl == null) {
        break missingId;
      }

      id = R.id.imag_gb;
      ImageView imagGb = ViewBindings.findChildViewById(rootView, id);
      if (imagGb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view message.
      return new DenglutkBinding((LinearLayout) rootView, imagDl, imagGb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
