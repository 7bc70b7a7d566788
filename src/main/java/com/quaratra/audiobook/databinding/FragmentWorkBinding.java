/*
 * Binds the twenty-two required child views of the fragment_work layout, rooted at a
 * RelativeLayout, to final fields so callers avoid repeated lookups. Both inflate overloads
 * produce the tree and pass its root to bind, which checks each id in a fixed order and builds the
 * instance through the private constructor only when every lookup succeeds. The first null lookup
 * ends binding with a NullPointerException naming that id, so an existing instance never has a
 * null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.util.ClassicsFooter;
import com.quaratra.teacherassistant.util.ClassicsHeader;
import com.quaratra.teacherassistant.util.MarqueeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkBinding implements ViewBinding {
  /**
   * RelativeLayout is the type bind casts the root to, and getRoot returns it unchanged with that
   * narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is named after its id in camel case, app_bar giving appBar and toolbar_layout
   * giving toolbarLayout; all are final, so a binding stays tied to the tree it was built from.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ClassicsFooter classicsfooter;

  @NonNull
  public final ClassicsHeader clssheader;

  @NonNull
  public final SmartRefreshLayout fbrefresh;

  @NonNull
  public final ImageView imagGl;

  @NonNull
  public final ImageView imagTb;

  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final LinearLayout linearGl;

  @NonNull
  public final LinearLayout linearZwsj;

  @NonNull
  public final RecyclerView listView;

  /**
   * A second RecyclerView with its own id, list_view1, checked separately from list_view; both
   * must be present.
   */
  @NonNull
  public final RecyclerView listView1;

  /**
   * Typed as MarqueeTextView, so the notice_tv view in the layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView noticeTv;

  @NonNull
  public final RelativeLayout relativeYc;

  @NonNull
  public final TextView textDelect;

  @NonNull
  public final TextView textDl;

  @NonNull
  public final TextView textGl;

  @NonNull
  public final TextView textSubmint;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textWz;

  @NonNull
  public final TextView textZb;

  /**
   * This is the androidx.appcompat Toolbar, so the layout's toolbar view must be that class; an
   * android.widget.Toolbar under the same id fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, with bind as its only caller, so every argument has passed the null check first.
   */
  private FragmentWorkBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ClassicsFooter classicsfooter, @NonNull ClassicsHeader clssheader,
      @NonNull SmartRefreshLayout fbrefresh, @NonNull ImageView imagGl, @NonNull ImageView imagTb,
      @NonNull LinearLayout linearAll, @NonNull LinearLayout linearGl,
      @NonNull LinearLayout linearZwsj, @NonNull RecyclerView listView,
      @NonNull RecyclerView listView1, @NonNull MarqueeTextView noticeTv,
      @NonNull RelativeLayout relativeYc, @NonNull TextView textDelect, @NonNull TextView textDl,
      @NonNull TextView textGl, @NonNull TextView textSubmint, @NonNull TextView textTotal,
      @NonNull TextView textWz, @NonNull TextView textZb, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.classicsfooter = classicsfooter;
    this.clssheader = clssheader;
    this.fbrefresh = fbrefresh;
    this.imagGl = imagGl;
    this.imagTb = imagTb;
    this.linearAll = linearAll;
    this.linearGl = linearGl;
    this.linearZwsj = linearZwsj;
    this.listView = listView;
    this.listView1 = listView1;
    this.noticeTv = noticeTv;
    this.relativeYc = relativeYc;
    this.textDelect = textDelect;
    this.textDl = textDl;
    this.textGl = textGl;
    this.textSubmint = textSubmint;
    this.textTotal = textTotal;
    this.textWz = textWz;
    this.textZb = textZb;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent; the root element's layout_ attributes are then left unresolved
   * until whoever adds the root supplies layout parameters.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the new root; with true it would return
   * parent, and bind would search and cast the parent instead. The manual addView needs a non-null
   * parent and runs before bind, so a failed bind still leaves the root attached.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree; lookups search beneath rootView, not rootView itself, so
   * rootView's own id is never among the views checked.
   */
  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides which id is reported when several are missing: with both text_dl and toolbar
    // absent, the break at text_dl fires first and toolbar is never looked up.
    missingId: {
      // Each id assignment precedes its lookup, keeping id equal to the view just tested at every
      // break.
      id = R.id.app_bar;
      // findChildViewById's generic result is cast to AppBarLayout at this assignment, so a
      // wrong-class view under app_bar throws ClassCastException instead of reaching the
      // missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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
      SmartRefreshLayout fbrefresh = ViewBindings.findChildViewById(rootView, id);
      if (fbrefresh == null) {
        break missingId;
      }

      id = R.id.imag_gl;
      ImageView imagGl = ViewBindings.findChildViewById(rootView, id);
      if (imagGl == null) {
        break missingId;
      }

      id = R.id.imag_tb;
      ImageView imagTb = ViewBindings.findChildViewById(rootView, id);
      if (imagTb == null) {
        break missingId;
      }

      id = R.id.linear_all;
      LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
      if (linearAll == null) {
        break missingId;
      }

      id = R.id.linear_gl;
      LinearLayout linearGl = ViewBindings.findChildViewById(rootView, id);
      if (linearGl == null) {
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

      id = R.id.list_view1;
      RecyclerView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      MarqueeTextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.relative_yc;
      RelativeLayout relativeYc = ViewBindings.findChildViewById(rootView, id);
      if (relativeYc == null) {
        break missingId;
      }

      id = R.id.text_delect;
      TextView textDelect = ViewBindings.findChildViewById(rootView, id);
      if (textDelect == null) {
        break missingId;
      }

      id = R.id.text_dl;
      TextView textDl = ViewBindings.findChildViewById(rootView, id);
      if (textDl == null) {
        break missingId;
      }

      id = R.id.text_gl;
      TextView textGl = ViewBindings.findChildViewById(rootView, id);
      if (textGl == null) {
        break missingId;
      }

      id = R.id.text_submint;
      TextView textSubmint = ViewBindings.findChildViewById(rootView, id);
      if (textSubmint == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_wz;
      TextView textWz = ViewBindings.findChildViewById(rootView, id);
      if (textWz == null) {
        break missingId;
      }

      id = R.id.text_zb;
      TextView textZb = ViewBindings.findChildViewById(rootView, id);
      if (textZb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the RelativeLayout cast is the final
      // check.
      return new FragmentWorkBinding((RelativeLayout) rootView, appBar, classicsfooter, clssheader,
          fbrefresh, imagGl, imagTb, linearAll, linearGl, linearZwsj, listView, listView1, noticeTv,
          relativeYc, textDelect, textDl, textGl, textSubmint, textTotal, textWz, textZb, toolbar,
          toolbarLayout);
    }
    // A missing toolbar_layout, for example, is reported as "Missing required view with ID:
    // com.quaratra.audiobook:id/toolbar_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload receive this exception too, as both return bind's result
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
