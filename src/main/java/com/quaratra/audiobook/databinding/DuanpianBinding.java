/*
 * Exposes the duanpian layout through typed fields. inflate builds the tree, and bind fetches an
 * ImageView, a LinearLayout, a RecyclerView, a RelativeLayout and two TextViews by id. The root
 * RelativeLayout is stored twice, as rootView and as relativeBack. A missing id stops binding with
 * a NullPointerException that names it, so a returned binding has every field set.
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

import com.quaratra.audiobook.R;

public final class DuanpianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagGb;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout relatTop;

  /**
   * Same object as the root returned by getRoot(); it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final TextView textDptitle;

  @NonNull
  public final TextView textTotal;

  private DuanpianBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagGb,
      @NonNull LinearLayout linearItem, @NonNull RecyclerView listView,
      @NonNull RelativeLayout relatTop, @NonNull RelativeLayout relativeBack,
      @NonNull TextView textDptitle, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.imagGb = imagGb;
    this.linearItem = linearItem;
    this.listView = listView;
    this.relatTop = relatTop;
    this.relativeBack = relativeBack;
    this.textDptitle = textDptitle;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuanpianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuanpianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. The addView call below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.duanpian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuanpianBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported: imag_gb, linear_item, list_view,
    // relat_top, text_dptitle, text_total. For example, with list_view and text_total both absent,
    // the message names list_view.
    missingId: {
      id = R.id.imag_gb;
      ImageView imagGb = ViewBindings.findChildViewById(rootView, id);
      if (imagGb == null) {
        break missingId;
      }

      id = R.id.linear_item;
      LinearLayout linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.relat_top;
      RelativeLayout relatTop = ViewBindings.findChildViewById(rootView, id);
      if (relatTop == null) {
        break missingId;
      }

      // The root itself is taken, with no lookup and no change to id, so this step can never break
      // out of the block.
      RelativeLayout relativeBack = (RelativeLayout) rootView;

      id = R.id.text_dptitle;
      TextView textDptitle = ViewBindings.findChildViewById(rootView, id);
      if (textDptitle == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      // rootView and relativeBack receive the same cast view here.
      return new DuanpianBinding((RelativeLayout) rootView, imagGb, linearItem, listView,
          relatTop, relativeBack, textDptitle, textTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
