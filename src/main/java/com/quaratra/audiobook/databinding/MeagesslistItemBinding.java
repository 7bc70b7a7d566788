/*
 * Binds R.layout.meagesslist_item, a LinearLayout root with one TextView under text_name. inflate
 * builds the tree and hands it to bind. bind throws NullPointerException naming text_name if that
 * view is absent.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class MeagesslistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  /**
   * Private, so only bind creates instances, after text_name has been found.
   */
  private MeagesslistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeagesslistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeagesslistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the layout's own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.meagesslist_item, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeagesslistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The only possible failure is text_name, so id holds R.id.text_name whenever the block is
    // left.
    missingId: {
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new MeagesslistItemBinding((LinearLayout) rootView, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
