/*
 * Binds the passwordlogin layout to typed fields for its ten child views: two EditTexts, an
 * ImageView, three LinearLayouts and four TextViews. Both inflate overloads funnel into bind,
 * which can also be called directly on an existing root. bind looks each id up in a fixed order,
 * and the first one not found stops the search with a NullPointerException naming that id. The
 * object is built only after every lookup succeeds, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

/**
 * A view binding class for the layout resource com.quaratra.audiobook:layout/passwordlogin.
 */
@SuppressWarnings("unused")
public final class PasswordloginBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top-level view must be one. getRoot
     * returns it.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field is the child found under the matching id in bind, and none is null once
     * the object exists.
     */
    @NonNull
    public final EditText editCode;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final ImageView imagxy;
    @NonNull
    public final LinearLayout linearBjdl;
    @NonNull
    public final LinearLayout linearGx;
    @NonNull
    public final LinearLayout linearWxdl;
    /**
     * The view under relative_dl is bound as a TextView. Any other view type there throws
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final TextView relativeDl;
    @NonNull
    public final TextView textFsyzm;
    @NonNull
    public final TextView textYhxy;
    @NonNull
    public final TextView textYsxy;

    /**
     * Reachable only from bind, after every argument has been checked against null.
     */
    private PasswordloginBinding(@NonNull RelativeLayout rootView, @NonNull EditText editCode,
            @NonNull EditText editPhone, @NonNull ImageView imagxy,
            @NonNull LinearLayout linearBjdl, @NonNull LinearLayout linearGx,
            @NonNull LinearLayout linearWxdl, @NonNull TextView relativeDl,
            @NonNull TextView textFsyzm, @NonNull TextView textYhxy, @NonNull TextView textYsxy) {
        this.rootView = rootView;
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.imagxy = imagxy;
        this.linearBjdl = linearBjdl;
        this.linearGx = linearGx;
        this.linearWxdl = linearWxdl;
        this.relativeDl = relativeDl;
        this.textFsyzm = textFsyzm;
        this.textYhxy = textYhxy;
        this.textYsxy = textYsxy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the returned root has no layout parameters
     * from a container.
     */
    @NonNull
    public static PasswordloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordloginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so the inflater returns the layout's own root rather than
        // parent, which bind needs to search and cast. parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.passwordlogin, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordloginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each null result breaks out of this block with id left at the missing view, skipping the
        // return.
        missingId: {
            id = R.id.edit_code;
            // The generic result is cast to EditText on assignment, so a view of another type
            // under edit_code throws ClassCastException.
            EditText editCode = ViewBindings.findChildViewById(rootView, id);
            if (editCode == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.imagxy;
            ImageView imagxy = ViewBindings.findChildViewById(rootView, id);
            if (imagxy == null) {
                break missingId;
            }

            id = R.id.linear_bjdl;
            LinearLayout linearBjdl = ViewBindings.findChildViewById(rootView, id);
            if (linearBjdl == null) {
                break missingId;
            }

            id = R.id.linear_gx;
            LinearLayout linearGx = ViewBindings.findChildViewById(rootView, id);
            if (linearGx == null) {
                break missingId;
            }

            id = R.id.linear_wxdl;
            LinearLayout linearWxdl = ViewBindings.findChildViewById(rootView, id);
            if (linearWxdl == null) {
                break missingId;
            }

            id = R.id.relative_dl;
            TextView relativeDl = ViewBindings.findChildViewById(rootView, id);
            if (relativeDl == null) {
                break missingId;
            }

            id = R.id.text_fsyzm;
            TextView textFsyzm = ViewBindings.findChildViewById(rootView, id);
            if (textFsyzm == null) {
                break missingId;
            }

            id = R.id.text_yhxy;
            TextView textYhxy = ViewBindings.findChildViewById(rootView, id);
            if (textYhxy == null) {
                break missingId;
            }

            id = R.id.text_ysxy;
            TextView textYsxy = ViewBindings.findChildViewById(rootView, id);
            if (textYsxy == null) {
                break missingId;
            }

            // The root cast happens after all ten lookups succeed. A missing child is therefore
            // reported ahead of a root of the wrong type.
            return new PasswordloginBinding((RelativeLayout) rootView, editCode, editPhone, imagxy,
                    linearBjdl, linearGx, linearWxdl, relativeDl, textFsyzm, textYhxy, textYsxy);
        }
        // If text_fsyzm is absent, for example, the message ends in
        // "com.quaratra.audiobook:id/text_fsyzm".
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the full resource name, not the numeric id, so the failing view can be
        // found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
