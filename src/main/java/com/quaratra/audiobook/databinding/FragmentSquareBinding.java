/*
 * Binds the six required child views of the fragment_square layout, rooted at a LinearLayout, to
 * final fields. inflate builds the tree and hands its root to bind, which checks the six ids in a
 * fixed order and constructs the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.google.android.material.tabs.TabLayout;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.util.ClassicsFooter;
import com.quaratra.teacherassistant.util.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSquareBinding implements ViewBinding {
  /**
   * Kept as LinearLayout since bind casts the root to that type after the child lookups; getRoot
   * returns it with the same narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids in camel case, list_view becoming listView; classicsfooter,
   * clssheader, fbrefresh and tablayout match their ids exactly.
   */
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

  @NonNull
  public final TabLayout tablayout;

  private FragmentSquareBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter classicsfooter, @NonNull ClassicsHeader clssheader,
      @NonNull SmartRefreshLayout fbrefresh, @NonNull LinearLayout linearZwsj,
      @NonNull RecyclerView listView, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.classicsfooter = classicsfooter;
    this.clssheader = clssheader;
    this.fbrefresh = fbrefresh;
    this.linearZwsj = linearZwsj;
    this.listView = listView;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's root, not parent, then
   * attaches by hand; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With fbrefresh and list_view both absent, the break at fbrefresh fires first and only
    // fbrefresh is named.
    missingId: {
      id = R.id.classicsfooter;
      // A view under this id that is not a ClassicsFooter fails with ClassCastException at this
      // assignment, not with the missing-view message.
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

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      return new FragmentSquareBinding((LinearLayout) rootView, classicsfooter, clssheader,
          fbrefresh, linearZwsj, listView, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
