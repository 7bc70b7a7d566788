/*
 * Binds R.layout.meagesslist, rooted at a LinearLayout. It exposes a SmartRefreshLayout, a
 * RecyclerView, and the ClassicsHeader and ClassicsFooter views found under that root. inflate
 * builds the tree and hands it to bind, which looks up the four ids in order and throws
 * NullPointerException naming the first one missing. The binding sets no adapter or refresh
 * listeners; it only holds the references.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.util.ClassicsFooter;
import com.quaratra.teacherassistant.util.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MeagesslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter classicsfooter;

  @NonNull
  public final ClassicsHeader clssheader;

  @NonNull
  public final SmartRefreshLayout fbrefresh;

  @NonNull
  public final RecyclerView listView;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private MeagesslistBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter classicsfooter, @NonNull ClassicsHeader clssheader,
      @NonNull SmartRefreshLayout fbrefresh, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.classicsfooter = classicsfooter;
    this.clssheader = clssheader;
    this.fbrefresh = fbrefresh;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeagesslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeagesslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the layout's own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.meagesslist, parent, false);
    // A null parent with attachToParent set to true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeagesslistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order is classicsfooter, clssheader, fbrefresh, then list_view. Only the first
    // miss is reported.
    missingId: {
      id = R.id.classicsfooter;
      // The view under classicsfooter must be a ClassicsFooter, or the assignment throws
      // ClassCastException.
      ClassicsFooter classicsfooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsfooter == null) {
        break missingId;
      }

      id = R.id.clssheader;
      ClassicsHeader clssheader = ViewBindings.findChildViewById(rootView, id);
      if (clssheader == null) {
        break missingId;
      }

      id = R.id.fbrefresh;
      SmartRefreshLayout fbrefresh = ViewBindings.findChildViewById(rootView, id);
      if (fbrefresh == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new MeagesslistBinding((LinearLayout) rootView, classicsfooter, clssheader, fbrefresh,
          listView);
    }
    // Example: if fbrefresh is missing, id equals R.id.fbrefresh here and list_view is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
