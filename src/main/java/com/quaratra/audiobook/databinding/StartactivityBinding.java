/*
 * Wraps the startactivity layout so callers reach its root RelativeLayout and the imagback
 * ImageView as typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which resolves the child and creates the binding; bind can also wrap
 * a tree inflated elsewhere.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

@SuppressWarnings("ALL")
public final class StartactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagback;

  private StartactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagback) {
    this.rootView = rootView;
    this.imagback = imagback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view; attaching is done by the check below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.startactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartactivityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this labeled block with id still holding the id that failed, and the
    // code after the block turns it into the exception message.
    missingId: {
      id = R.id.imagback;
      ImageView imagback = ViewBindings.findChildViewById(rootView, id);
      if (imagback == null) {
        break missingId;
      }

      return new StartactivityBinding((RelativeLayout) rootView, imagback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
