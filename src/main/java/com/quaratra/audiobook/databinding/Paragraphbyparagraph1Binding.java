/*
 * Binds the paragraphbyparagraph1 layout, whose root is a RelativeLayout, to twenty-one typed
 * child views: an EditText, an ImageView, six LinearLayouts, a RecyclerView, two RelativeLayouts
 * and ten TextViews. inflate builds the tree and passes its root to bind, which searches for each
 * view by id in a fixed order and stops at the first one missing, throwing with its resource name.
 * Only when all twenty-one are found does the private constructor run, so every public field of a
 * returned binding is non-null, and getRoot returns the root that bind received.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class Paragraphbyparagraph1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imagFh;

  @NonNull
  public final LinearLayout linearBjyy;

  @NonNull
  public final LinearLayout linearClear;

  @NonNull
  public final LinearLayout linearCopy;

  @NonNull
  public final LinearLayout linearPy;

  @NonNull
  public final LinearLayout linearSc;

  @NonNull
  public final LinearLayout linearTw;

  @NonNull
  public final RecyclerView listViewbj;

  /**
   * relatTop and relativeButton are child RelativeLayouts found by id; the RelativeLayout root is
   * held separately in rootView.
   */
  @NonNull
  public final RelativeLayout relatTop;

  @NonNull
  public final RelativeLayout relativeButton;

  @NonNull
  public final TextView textBj;

  @NonNull
  public final TextView textBjyy;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textPy;

  @NonNull
  public final TextView textSc;

  @NonNull
  public final TextView textSubmint;

  @NonNull
  public final TextView textTw;

  /**
   * textXhx and textXhx1 come from two distinct ids, text_xhx and text_xhx1, and are bound
   * separately.
   */
  @NonNull
  public final TextView textXhx;

  @NonNull
  public final TextView textXhx1;

  @NonNull
  public final TextView textYs;

  /**
   * Parameters are positional and many share a type, so bind must pass them in exactly this order;
   * swapping two TextViews would compile yet bind the wrong views.
   */
  private Paragraphbyparagraph1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imagFh, @NonNull LinearLayout linearBjyy,
      @NonNull LinearLayout linearClear, @NonNull LinearLayout linearCopy,
      @NonNull LinearLayout linearPy, @NonNull LinearLayout linearSc, @NonNull LinearLayout linearTw,
      @NonNull RecyclerView listViewbj, @NonNull RelativeLayout relatTop,
      @NonNull RelativeLayout relativeButton, @NonNull TextView textBj, @NonNull TextView textBjyy,
      @NonNull TextView textNum, @NonNull TextView textPy, @NonNull TextView textSc,
      @NonNull TextView textSubmint, @NonNull TextView textTw, @NonNull TextView textXhx,
      @NonNull TextView textXhx1, @NonNull TextView textYs) {
    this.rootView = rootView;
    this.editText = editText;
    this.imagFh = imagFh;
    this.linearBjyy = linearBjyy;
    this.linearClear = linearClear;
    this.linearCopy = linearCopy;
    this.linearPy = linearPy;
    this.linearSc = linearSc;
    this.linearTw = linearTw;
    this.listViewbj = listViewbj;
    this.relatTop = relatTop;
    this.relativeButton = relativeButton;
    this.textBj = textBj;
    this.textBjyy = textBjyy;
    this.textNum = textNum;
    this.textPy = textPy;
    this.textSc = textSc;
    this.textSubmint = textSubmint;
    this.textTw = textTw;
    this.textXhx = textXhx;
    this.textXhx1 = textXhx1;
    this.textYs = textYs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Paragraphbyparagraph1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout root are not applied from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Paragraphbyparagraph1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's top view, not parent, while parent
    // still lends its layout params. Attaching then happens by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.paragraphbyparagraph1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Paragraphbyparagraph1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    // Each step sets id before its search, so a break leaves id at the first view not found; for
    // example, if both text_num and text_ys are absent, only text_num is reported, since the
    // search never reaches text_ys.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imag_fh;
      ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
      if (imagFh == null) {
        break missingId;
      }

      id = R.id.linear_bjyy;
      LinearLayout linearBjyy = ViewBindings.findChildViewById(rootView, id);
      if (linearBjyy == null) {
        break missingId;
      }

      id = R.id.linear_clear;
      LinearLayout linearClear = ViewBindings.findChildViewById(rootView, id);
      if (linearClear == null) {
        break missingId;
      }

      id = R.id.linear_copy;
      LinearLayout linearCopy = ViewBindings.findChildViewById(rootView, id);
      if (linearCopy == null) {
        break missingId;
      }

      id = R.id.linear_py;
      LinearLayout linearPy = ViewBindings.findChildViewById(rootView, id);
      if (linearPy == null) {
        break missingId;
      }

      id = R.id.linear_sc;
      LinearLayout linearSc = ViewBindings.findChildViewById(rootView, id);
      if (linearSc == null) {
        break missingId;
      }

      id = R.id.linear_tw;
      LinearLayout linearTw = ViewBindings.findChildViewById(rootView, id);
      if (linearTw == null) {
        break missingId;
      }

      id = R.id.list_viewbj;
      // The RecyclerView type is inferred from this variable; a different view type registered
      // under list_viewbj fails here with ClassCastException, not as a missing view.
      RecyclerView listViewbj = ViewBindings.findChildViewById(rootView, id);
      if (listViewbj == null) {
        break missingId;
      }

      id = R.id.relat_top;
      RelativeLayout relatTop = ViewBindings.findChildViewById(rootView, id);
      if (relatTop == null) {
        break missingId;
      }

      id = R.id.relative_button;
      RelativeLayout relativeButton = ViewBindings.findChildViewById(rootView, id);
      if (relativeButton == null) {
        break missingId;
      }

      id = R.id.text_bj;
      TextView textBj = ViewBindings.findChildViewById(rootView, id);
      if (textBj == null) {
        break missingId;
      }

      id = R.id.text_bjyy;
      TextView textBjyy = ViewBindings.findChildViewById(rootView, id);
      if (textBjyy == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_py;
      TextView textPy = ViewBindings.findChildViewById(rootView, id);
      if (textPy == null) {
        break missingId;
      }

      id = R.id.text_sc;
      TextView textSc = ViewBindings.findChildViewById(rootView, id);
      if (textSc == null) {
        break missingId;
      }

      id = R.id.text_submint;
      // findChildViewById returns null instead of throwing when nothing under the root carries
      // this id, which is what each null check relies on.
      TextView textSubmint = ViewBindings.findChildViewById(rootView, id);
      if (textSubmint == null) {
        break missingId;
      }

      id = R.id.text_tw;
      TextView textTw = ViewBindings.findChildViewById(rootView, id);
      if (textTw == null) {
        break missingId;
      }

      id = R.id.text_xhx;
      TextView textXhx = ViewBindings.findChildViewById(rootView, id);
      if (textXhx == null) {
        break missingId;
      }

      id = R.id.text_xhx1;
      TextView textXhx1 = ViewBindings.findChildViewById(rootView, id);
      if (textXhx1 == null) {
        break missingId;
      }

      id = R.id.text_ys;
      TextView textYs = ViewBindings.findChildViewById(rootView, id);
      if (textYs == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw before the
      // binding is created.
      return new Paragraphbyparagraph1Binding((RelativeLayout) rootView, editText, imagFh,
          linearBjyy, linearClear, linearCopy, linearPy, linearSc, linearTw, listViewbj, relatTop,
          relativeButton, textBj, textBjyy, textNum, textPy, textSc, textSubmint, textTw, textXhx,
          textXhx1, textYs);
    }
    // getResourceName converts the failed id into its full resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
