/*
 * Binds the updatecity layout: an ImageView, two RecyclerViews, several RelativeLayouts and a
 * TextView, with the root RelativeLayout exposed twice, through getRoot and as relativeBack. The
 * inflate overloads produce the tree and call bind. bind resolves each child in order inside a
 * labeled block and throws with the first missing id's resource name, so a returned binding has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

@SuppressWarnings("ALL")
public final class UpdatecityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagGb;

  @NonNull
  public final RelativeLayout linearItem;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView listViewcity;

  @NonNull
  public final RelativeLayout relatTop;

  /**
   * This is the same object as rootView, so changes made through relativeBack affect the view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final TextView textOk;

  private UpdatecityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagGb,
      @NonNull RelativeLayout linearItem, @NonNull RecyclerView listView,
      @NonNull RecyclerView listViewcity, @NonNull RelativeLayout relatTop,
      @NonNull RelativeLayout relativeBack, @NonNull TextView textOk) {
    this.rootView = rootView;
    this.imagGb = imagGb;
    this.linearItem = linearItem;
    this.listView = listView;
    this.listViewcity = listViewcity;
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
  public static UpdatecityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatecityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attaching happens in the check below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.updatecity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatecityBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups happen inside this block; relative_back needs none, so id is not reassigned for
    // it, and a later failure on text_ok still reports text_ok.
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

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_viewcity;
      RecyclerView listViewcity = ViewBindings.findChildViewById(rootView, id);
      if (listViewcity == null) {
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

      // The cast requires the layout root to be a RelativeLayout; relativeBack depends on the same
      // cast.
      return new UpdatecityBinding((RelativeLayout) rootView, imagGb, linearItem, listView,
          listViewcity, relatTop, relativeBack, textOk);
    }
    // This runs only after a break, so id holds the id of a view from this layout that was not
    // found, and the NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
