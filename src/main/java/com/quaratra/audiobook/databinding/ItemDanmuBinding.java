/*
 * Binds R.layout.item_danmu, whose root is itself a TextView. There are no child views to look up,
 * and the binding holds only that root.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaratra.audiobook.R;

public final class ItemDanmuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDanmuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned root is the TextView itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored. The check makes it
    // fail at once, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ItemDanmuBinding((TextView) rootView);
  }
}
