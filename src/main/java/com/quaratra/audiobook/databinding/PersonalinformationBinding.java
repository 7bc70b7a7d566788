/*
 * Binds the personalinformation layout, whose root is a LinearLayout, to typed fields for its
 * thirteen child views. That includes one RoundImageView from com.quaratra.teacherassistant.util.
 * Callers obtain an instance only through bind, either directly on an inflated root or through one
 * of the two inflate methods that end in it. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one absent. The object is constructed only once all
 * thirteen views are found, so every field is non-null.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.util.RoundImageView;

/**
 * A view binding class for the layout resource com.quaratra.audiobook:layout/personalinformation.
 */
@SuppressWarnings("unused")
public final class PersonalinformationBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top-level view must be one. getRoot
     * returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The view under ico_logo must be a RoundImageView. bind assigns it to this type, and any
     * other type throws ClassCastException.
     */
    @NonNull
    public final RoundImageView icoLogo;
    /**
     * The remaining public fields each hold the child found under the matching id. None is null
     * after construction.
     */
    @NonNull
    public final ImageView imagFh;
    @NonNull
    public final LinearLayout linearCity;
    @NonNull
    public final LinearLayout linearNiname;
    @NonNull
    public final LinearLayout linearNj;
    @NonNull
    public final LinearLayout linearSex;
    @NonNull
    public final LinearLayout linearTx;
    @NonNull
    public final TextView textCity;
    @NonNull
    public final TextView textId;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNj;
    @NonNull
    public final TextView textSex;
    @NonNull
    public final TextView textTitle;

    /**
     * Private, so only bind creates instances, and only after every lookup below has succeeded.
     */
    private PersonalinformationBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView icoLogo, @NonNull ImageView imagFh,
            @NonNull LinearLayout linearCity, @NonNull LinearLayout linearNiname,
            @NonNull LinearLayout linearNj, @NonNull LinearLayout linearSex,
            @NonNull LinearLayout linearTx, @NonNull TextView textCity, @NonNull TextView textId,
            @NonNull TextView textName, @NonNull TextView textNj, @NonNull TextView textSex,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.icoLogo = icoLogo;
        this.imagFh = imagFh;
        this.linearCity = linearCity;
        this.linearNiname = linearNiname;
        this.linearNj = linearNj;
        this.linearSex = linearSex;
        this.linearTx = linearTx;
        this.textCity = textCity;
        this.textId = textId;
        this.textName = textName;
        this.textNj = textNj;
        this.textSex = textSex;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is left detached and has no layout parameters from a
     * container.
     */
    @NonNull
    public static PersonalinformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalinformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the returned view is this layout's root, which bind then
        // searches. parent is still passed so the inflater can derive layout parameters from it.
        View root = inflater.inflate(R.layout.personalinformation, parent, false);
        // parent must be non-null here when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalinformationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A failed lookup leaves this block with id set to the absent view. Only success on all
        // thirteen lookups reaches the return.
        missingId: {
            id = R.id.ico_logo;
            // The generic lookup result is cast on assignment. A view of another class under an id
            // therefore fails with ClassCastException rather than a missing-view error.
            RoundImageView icoLogo = ViewBindings.findChildViewById(rootView, id);
            if (icoLogo == null) {
                break missingId;
            }

            id = R.id.imag_fh;
            ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
            if (imagFh == null) {
                break missingId;
            }

            id = R.id.linear_city;
            LinearLayout linearCity = ViewBindings.findChildViewById(rootView, id);
            if (linearCity == null) {
                break missingId;
            }

            id = R.id.linear_niname;
            LinearLayout linearNiname = ViewBindings.findChildViewById(rootView, id);
            if (linearNiname == null) {
                break missingId;
            }

            id = R.id.linear_nj;
            LinearLayout linearNj = ViewBindings.findChildViewById(rootView, id);
            if (linearNj == null) {
                break missingId;
            }

            id = R.id.linear_sex;
            LinearLayout linearSex = ViewBindings.findChildViewById(rootView, id);
            if (linearSex == null) {
                break missingId;
            }

            id = R.id.linear_tx;
            LinearLayout linearTx = ViewBindings.findChildViewById(rootView, id);
            if (linearTx == null) {
                break missingId;
            }

            id = R.id.text_city;
            TextView textCity = ViewBindings.findChildViewById(rootView, id);
            if (textCity == null) {
                break missingId;
            }

            id = R.id.text_id;
            TextView textId = ViewBindings.findChildViewById(rootView, id);
            if (textId == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_nj;
            TextView textNj = ViewBindings.findChildViewById(rootView, id);
            if (textNj == null) {
                break missingId;
            }

            id = R.id.text_sex;
            TextView textSex = ViewBindings.findChildViewById(rootView, id);
            if (textSex == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root cast runs last, so a missing child is reported before a root of the wrong
            // type, which would throw ClassCastException here.
            return new PersonalinformationBinding((LinearLayout) rootView, icoLogo, imagFh,
                    linearCity, linearNiname, linearNj, linearSex, linearTx, textCity, textId,
                    textName, textNj, textSex, textTitle);
        }
        // A missing text_nj, for example, gives "Missing required view with ID:
        // com.quaratra.audiobook:id/text_nj".
        String missingId = rootView.getResources().getResourceName(id);
        // The binding is never returned partly filled. Any missing view aborts with this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
