/*
 * Binds the entirebooklist layout, a RelativeLayout root with a RecyclerView and a TextView, to
 * typed fields. inflate creates the tree, and bind returns a binding only after finding both ids.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class EntirebooklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView textSubmint;

  private EntirebooklistBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listView,
      @NonNull TextView textSubmint) {
    this.rootView = rootView;
    this.listView = listView;
    this.textSubmint = textSubmint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntirebooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntirebooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving attachment to the addView call. That call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.entirebooklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntirebooklistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // list_view is checked first, so if both views are missing the exception names list_view
      // rather than text_submint.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_submint;
      TextView textSubmint = ViewBindings.findChildViewById(rootView, id);
      if (textSubmint == null) {
        break missingId;
      }

      return new EntirebooklistBinding((RelativeLayout) rootView, listView, textSubmint);
    }
    // id still holds the failed lookup here, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
