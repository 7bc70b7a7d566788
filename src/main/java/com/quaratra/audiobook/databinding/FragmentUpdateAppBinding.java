/*
 * Binds the seven required child views of the fragment_update_app layout, rooted at a
 * LinearLayout, to final fields. inflate passes the new tree's root to bind, which looks up each
 * id in a fixed order and either constructs the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class FragmentUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textname;

  @NonNull
  public final TextView textvs;

  /**
   * Typed as ImageView although its id is tv_cancel, so the layout's tv_cancel must be an
   * ImageView or subclass; any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  private FragmentUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull ProgressBar progress, @NonNull TextView textname, @NonNull TextView textvs,
      @NonNull ImageView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.progress = progress;
    this.textname = textname;
    this.textvs = textvs;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added afterwards so that bind receives the layout's own
   * root; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run iv_top first and tv_ok last; if progress and tv_ok were both missing, the message
    // would name progress.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textname;
      TextView textname = ViewBindings.findChildViewById(rootView, id);
      if (textname == null) {
        break missingId;
      }

      id = R.id.textvs;
      TextView textvs = ViewBindings.findChildViewById(rootView, id);
      if (textvs == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Runs only after all seven lookups; the LinearLayout cast of rootView is the last thing
      // that can fail.
      return new FragmentUpdateAppBinding((LinearLayout) rootView, ivTop, progress, textname,
          textvs, tvCancel, tvDesc, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches callers of both inflate overloads too, since each returns bind's
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
