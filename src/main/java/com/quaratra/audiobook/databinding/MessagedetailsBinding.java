/*
 * Binds the messagedetails layout to typed fields: inflate creates the view tree from that layout
 * and passes its root to bind, which finds five required child views by id and keeps them,
 * together with the LinearLayout root, in final fields. A binding exists only when every lookup
 * succeeded; otherwise bind throws.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class MessagedetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textFtitle;

  @NonNull
  public final TextView textJy;

  @NonNull
  public final TextView textZtitle;

  @NonNull
  public final WebView webview;

  private MessagedetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollview, @NonNull TextView textFtitle, @NonNull TextView textJy,
      @NonNull TextView textZtitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.textFtitle = textFtitle;
    this.textJy = textJy;
    this.textZtitle = textZtitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout root are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, rather than the parent; the parent still supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.messagedetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagedetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.scrollview;
      // The result type is inferred from the variable, so a view of another type under this id
      // fails here with ClassCastException.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_ftitle;
      TextView textFtitle = ViewBindings.findChildViewById(rootView, id);
      if (textFtitle == null) {
        break missingId;
      }

      id = R.id.text_jy;
      TextView textJy = ViewBindings.findChildViewById(rootView, id);
      if (textJy == null) {
        break missingId;
      }

      id = R.id.text_ztitle;
      TextView textZtitle = ViewBindings.findChildViewById(rootView, id);
      if (textZtitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new MessagedetailsBinding((LinearLayout) rootView, scrollview, textFtitle, textJy,
          textZtitle, webview);
    }
    // id still holds the first id that was not found, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
