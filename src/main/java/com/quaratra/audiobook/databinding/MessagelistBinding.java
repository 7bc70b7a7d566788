/*
 * Gives typed access to the messagelist layout: inflate builds it and hands the root view to bind,
 * which looks up a ClassicsFooter, a ClassicsHeader, a SmartRefreshLayout, a LinearLayout and a
 * RecyclerView by id and stores them beside the LinearLayout root. Every lookup must succeed
 * before the private constructor runs, so each public field is set once and is non-null. At the
 * first missing id, bind throws with that id's resource name.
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

public final class MessagelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter classicsfooter;

  @NonNull
  public final ClassicsHeader clssheader;

  @NonNull
  public final SmartRefreshLayout fbrefresh;

  @NonNull
  public final LinearLayout linearZwsj;

  @NonNull
  public final RecyclerView listView;

  private MessagelistBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter classicsfooter, @NonNull ClassicsHeader clssheader,
      @NonNull SmartRefreshLayout fbrefresh, @NonNull LinearLayout linearZwsj,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.classicsfooter = classicsfooter;
    this.clssheader = clssheader;
    this.fbrefresh = fbrefresh;
    this.linearZwsj = linearZwsj;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params written on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the inflated root itself; attaching is done separately with
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.messagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagelistBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    // Lookups go in a fixed order and the block is left at the first miss, so id names the view
    // that was missing.
    missingId: {
      id = R.id.classicsfooter;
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
      // A view under this id that is not a SmartRefreshLayout fails with ClassCastException rather
      // than being reported as missing.
      SmartRefreshLayout fbrefresh = ViewBindings.findChildViewById(rootView, id);
      if (fbrefresh == null) {
        break missingId;
      }

      id = R.id.linear_zwsj;
      LinearLayout linearZwsj = ViewBindings.findChildViewById(rootView, id);
      if (linearZwsj == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new MessagelistBinding((LinearLayout) rootView, classicsfooter, clssheader, fbrefresh,
          linearZwsj, listView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
