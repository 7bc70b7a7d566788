/*
 * Ties the member_item layout to typed view references. inflate builds the tree from
 * R.layout.member_item and passes its root to bind. bind looks up each required child by ID and
 * calls the private constructor only when every lookup succeeded, so a MemberItemBinding never
 * holds a missing view. Callers reach the root through getRoot and the children through public
 * final fields that never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class MemberItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever view it is given to LinearLayout, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagBack;

  @NonNull
  public final ImageView imagth;

  @NonNull
  public final RelativeLayout relaitvieBack;

  @NonNull
  public final TextView textDy;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSjf;

  @NonNull
  public final TextView textYjprice;

  @NonNull
  public final TextView textth;

  /**
   * Private, so bind is the only way to get an instance. It stores the views unchecked and relies
   * on bind having already rejected every null.
   */
  private MemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagBack,
      @NonNull ImageView imagth, @NonNull RelativeLayout relaitvieBack, @NonNull TextView textDy,
      @NonNull TextView textName, @NonNull TextView textPrice, @NonNull TextView textSjf,
      @NonNull TextView textYjprice, @NonNull TextView textth) {
    this.rootView = rootView;
    this.imagBack = imagBack;
    this.imagth = imagth;
    this.relaitvieBack = relaitvieBack;
    this.textDy = textDy;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textSjf = textSjf;
    this.textYjprice = textYjprice;
    this.textth = textth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a parent or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. With true, the inflater would return parent
    // instead of the new view, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.member_item, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but must be non-null whenever attachToParent is true, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it still holds the ID that came back
      // null. For example, if the layout lacks text_price, the block breaks with id =
      // R.id.text_price, and text_sjf, text_yjprice and textth are never looked up.
      id = R.id.imag_back;
      ImageView imagBack = ViewBindings.findChildViewById(rootView, id);
      if (imagBack == null) {
        break missingId;
      }

      id = R.id.imagth;
      ImageView imagth = ViewBindings.findChildViewById(rootView, id);
      if (imagth == null) {
        break missingId;
      }

      id = R.id.relaitvie_back;
      RelativeLayout relaitvieBack = ViewBindings.findChildViewById(rootView, id);
      if (relaitvieBack == null) {
        break missingId;
      }

      id = R.id.text_dy;
      TextView textDy = ViewBindings.findChildViewById(rootView, id);
      if (textDy == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_sjf;
      TextView textSjf = ViewBindings.findChildViewById(rootView, id);
      if (textSjf == null) {
        break missingId;
      }

      id = R.id.text_yjprice;
      TextView textYjprice = ViewBindings.findChildViewById(rootView, id);
      if (textYjprice == null) {
        break missingId;
      }

      id = R.id.textth;
      TextView textth = ViewBindings.findChildViewById(rootView, id);
      if (textth == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. bind must be given the layout's LinearLayout
      // root, not one of its children.
      return new MemberItemBinding((LinearLayout) rootView, imagBack, imagth, relaitvieBack, textDy,
          textName, textPrice, textSjf, textYjprice, textth);
    }
    // getResourceName turns the int into a readable package, type and entry name. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
