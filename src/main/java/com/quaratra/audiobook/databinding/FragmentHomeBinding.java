/*
 * Binds the fragment_home layout, a RelativeLayout root with 23 required descendant views, to
 * typed public fields. inflate creates the tree and passes it to bind. bind looks up each id in a
 * fixed order and either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find. The views include a SmartRefreshLayout, ClassicsHeader and
 * ClassicsFooter views, a TabLayout, a ViewPager2, a RecyclerView, and several ImageViews,
 * LinearLayouts and RelativeLayouts. getRoot() returns the root for the caller to display, and the
 * binding never swaps the views it holds.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.util.ClassicsFooter;
import com.quaratra.teacherassistant.util.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the ClassicsFooter imported from com.quaratra.teacherassistant.util. The view at
   * classicsfooter must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ClassicsFooter classicsfooter;

  @NonNull
  public final ClassicsHeader clssheader;

  @NonNull
  public final SmartRefreshLayout fbrefresh;

  @NonNull
  public final ImageView imagDlcp;

  @NonNull
  public final ImageView imagGif;

  @NonNull
  public final ImageView imagMeagess;

  @NonNull
  public final ImageView imagVip;

  @NonNull
  public final ImageView imagZb;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout linearBwgb;

  @NonNull
  public final LinearLayout linearTxt;

  @NonNull
  public final LinearLayout linearWdys;

  @NonNull
  public final LinearLayout linearWjc;

  @NonNull
  public final LinearLayout linearWord;

  @NonNull
  public final LinearLayout linearWzfd;

  @NonNull
  public final LinearLayout linearZwsj;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout relatLbt;

  @NonNull
  public final RelativeLayout relatMeagess;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView textHd;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, taking the root plus 23 views in the order bind finds them. bind is the only caller,
   * so every field is non-null once an instance exists.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classicsfooter, @NonNull ClassicsHeader clssheader,
      @NonNull SmartRefreshLayout fbrefresh, @NonNull ImageView imagDlcp, @NonNull ImageView imagGif,
      @NonNull ImageView imagMeagess, @NonNull ImageView imagVip, @NonNull ImageView imagZb,
      @NonNull LinearLayout indicatorContainer, @NonNull LinearLayout linearBwgb,
      @NonNull LinearLayout linearTxt, @NonNull LinearLayout linearWdys,
      @NonNull LinearLayout linearWjc, @NonNull LinearLayout linearWord,
      @NonNull LinearLayout linearWzfd, @NonNull LinearLayout linearZwsj,
      @NonNull RecyclerView listView, @NonNull RelativeLayout relatLbt,
      @NonNull RelativeLayout relatMeagess, @NonNull RelativeLayout relativeTop,
      @NonNull TabLayout tablayout, @NonNull TextView textHd, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.classicsfooter = classicsfooter;
    this.clssheader = clssheader;
    this.fbrefresh = fbrefresh;
    this.imagDlcp = imagDlcp;
    this.imagGif = imagGif;
    this.imagMeagess = imagMeagess;
    this.imagVip = imagVip;
    this.imagZb = imagZb;
    this.indicatorContainer = indicatorContainer;
    this.linearBwgb = linearBwgb;
    this.linearTxt = linearTxt;
    this.linearWdys = linearWdys;
    this.linearWjc = linearWjc;
    this.linearWord = linearWord;
    this.linearWzfd = linearWzfd;
    this.linearZwsj = linearZwsj;
    this.listView = listView;
    this.relatLbt = relatLbt;
    this.relatMeagess = relatMeagess;
    this.relativeTop = relativeTop;
    this.tablayout = tablayout;
    this.textHd = textHd;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root's layout_ attributes are not applied as layout params,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only informs layout params. Attaching is done
    // by the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The 23 lookups run in the fixed order below, and each one overwrites id first, so at any
    // break id names exactly the view that was missing. For example, if only relat_meagess and
    // text_hd are absent, the 18 lookups before relat_meagess succeed and the message names
    // relat_meagess.
    missingId: {
      id = R.id.classicsfooter;
      // The generic lookup result is cast to the declared variable type on assignment. A view of a
      // different class under this id therefore throws a ClassCastException instead of breaking
      // out.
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
      // Like every lookup here, this one starts from the root, so the view's position in the tree
      // does not matter, only whether it exists below the root.
      SmartRefreshLayout fbrefresh = ViewBindings.findChildViewById(rootView, id);
      if (fbrefresh == null) {
        break missingId;
      }

      id = R.id.imag_dlcp;
      ImageView imagDlcp = ViewBindings.findChildViewById(rootView, id);
      if (imagDlcp == null) {
        break missingId;
      }

      id = R.id.imag_gif;
      ImageView imagGif = ViewBindings.findChildViewById(rootView, id);
      if (imagGif == null) {
        break missingId;
      }

      id = R.id.imag_meagess;
      ImageView imagMeagess = ViewBindings.findChildViewById(rootView, id);
      if (imagMeagess == null) {
        break missingId;
      }

      id = R.id.imag_vip;
      ImageView imagVip = ViewBindings.findChildViewById(rootView, id);
      if (imagVip == null) {
        break missingId;
      }

      id = R.id.imag_zb;
      ImageView imagZb = ViewBindings.findChildViewById(rootView, id);
      if (imagZb == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.linear_bwgb;
      LinearLayout linearBwgb = ViewBindings.findChildViewById(rootView, id);
      if (linearBwgb == null) {
        break missingId;
      }

      id = R.id.linear_txt;
      LinearLayout linearTxt = ViewBindings.findChildViewById(rootView, id);
      if (linearTxt == null) {
        break missingId;
      }

      id = R.id.linear_wdys;
      LinearLayout linearWdys = ViewBindings.findChildViewById(rootView, id);
      if (linearWdys == null) {
        break missingId;
      }

      id = R.id.linear_wjc;
      LinearLayout linearWjc = ViewBindings.findChildViewById(rootView, id);
      if (linearWjc == null) {
        break missingId;
      }

      id = R.id.linear_word;
      LinearLayout linearWord = ViewBindings.findChildViewById(rootView, id);
      if (linearWord == null) {
        break missingId;
      }

      id = R.id.linear_wzfd;
      LinearLayout linearWzfd = ViewBindings.findChildViewById(rootView, id);
      if (linearWzfd == null) {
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

      id = R.id.relat_lbt;
      RelativeLayout relatLbt = ViewBindings.findChildViewById(rootView, id);
      if (relatLbt == null) {
        break missingId;
      }

      id = R.id.relat_meagess;
      RelativeLayout relatMeagess = ViewBindings.findChildViewById(rootView, id);
      if (relatMeagess == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.text_hd;
      TextView textHd = ViewBindings.findChildViewById(rootView, id);
      if (textHd == null) {
        break missingId;
      }

      // This id is spelled viewPager2 in camel case, unlike the snake_case ids above, and the R.id
      // constant must match that spelling exactly.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root is cast to RelativeLayout, so another
      // root type would throw a ClassCastException here.
      return new FragmentHomeBinding((RelativeLayout) rootView, classicsfooter, clssheader,
          fbrefresh, imagDlcp, imagGif, imagMeagess, imagVip, imagZb, indicatorContainer,
          linearBwgb, linearTxt, linearWdys, linearWjc, linearWord, linearWzfd, linearZwsj,
          listView, relatLbt, relatMeagess, relativeTop, tablayout, textHd, viewPager2);
    }
    // Runs only after a break: id is the first view in lookup order that was not found, turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
