/*
 * Feeds a RecyclerView with HomeSpBean rows built from home_item. Each row shows a rounded cover
 * image, the description, the uploader's avatar and name, a "1/N" chapter label, and a like count
 * with a liked or unliked icon. The list passed in is kept by reference. setData grows it in place
 * and announces only the appended range, while update rebinds everything. Tapping a row opens
 * SameStyleDetails when iscollection is "0" and SameStyleCollection otherwise, passing the row's
 * fields as Intent extras.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.javabean.HomeSpBean;
import com.quaratra.teacherassistant.net.NetConst;
import com.quaratra.teacherassistant.ui.activity.SameStyleCollection;
import com.quaratra.teacherassistant.ui.activity.SameStyleDetails;
import com.quaratra.teacherassistant.util.RoundImageView;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;
import com.quaratra.teacherassistant.util.ToastUtils;

import java.util.List;

public class HomeRcykAdapter extends RecyclerView.Adapter<HomeRcykAdapter.ViewHolder> {


    /**
     * Shared with the caller. getItemCount and onBindViewHolder read this same List instance and
     * setData appends to it, so any outside change needs a notify call before the next layout.
     */
    private List<HomeSpBean> list;
    /**
     * Used both for Glide requests and for starting activities from row clicks.
     */
    private Context context;


    public HomeRcykAdapter(List<HomeSpBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends rather than replaces, and a null argument is ignored. s records the old size before
     * addAll so the insertion is announced at the right offset. For example, with 10 rows and 5
     * new ones, notifyItemRangeInserted(10, 5) reports items 10 to 14. An exception from addAll or
     * the notify call is caught and printed, not rethrown.
     */
    public void setData(List<HomeSpBean> list) {
        if (list != null) {
            int s = 0;
            try {
                s = this.list.size();
            } catch (Exception e) {
            }
            try {
                this.list.addAll(list);
                notifyItemRangeInserted(s, list.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The cover is transformed by SimpleRoundedCornersqj with NetConst.IMAGZJ as its int
        // argument, and falls back to ico_jzmrt when loading fails.
        Glide.with(context).load(list.get(position).cover_image).transform(new SimpleRoundedCornersqj(context, NetConst.IMAGZJ.intValue())).error(R.mipmap.ico_jzmrt)
                .into(holder.imag_back);
        holder.text_name.setText(list.get(position).description);

        Glide.with(context).load(list.get(position).userimage).error(R.mipmap.ico_mrtxgc)
                .into(holder.ico_logo);
        holder.text_zjtitle.setText(list.get(position).username);
        // The label always starts at chapter 1, so a chapter_count of "12" shows "1/12".
        holder.text_js.setText("1/" + list.get(position).chapter_count);


        // zannum arrives as a string. An empty or non-numeric value leaves v at 0 instead of
        // throwing, so both "" and "abc" are formatted as 0.
        long v = 0;
        if (!TextUtils.isEmpty(list.get(position).zannum)) {
            try {
                v = Long.parseLong(list.get(position).zannum);
            } catch (NumberFormatException e) {
            }
        }

        holder.text_dzl.setText(ToastUtils.formatZanNum(v));

        // Only the exact string "1" counts as liked, and any other value gets the unliked icon.
        // Both branches set the image, so a recycled holder never keeps the previous row's icon.
        if (list.get(position).is_liked.equals("1")) {
            holder.imagdz.setImageResource(R.mipmap.ico_ydz);
        } else {
            holder.imagdz.setImageResource(R.mipmap.ico_lbwdz);
        }
        // A new listener is set on each bind, replacing the one a recycled holder carried. It
        // reads the row at the bound position when clicked.
        holder.linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When iscollection is "0", the full set of the row's fields goes as extras. Any
                // other value sends only id, category_name and the title under the key smtitle.
                // Both branches send type "1".
                if (list.get(position).iscollection.equals("0")) {
                    context.startActivity(new Intent(context, SameStyleDetails.class).putExtra("id", list.get(position).id)
                            .putExtra("type", "1")
                            .putExtra("prompt", list.get(position).prompt)
                            .putExtra("hotnum", list.get(position).hotnum)
                            .putExtra("url", list.get(position).video_url)
                            .putExtra("title", list.get(position).title)
                            .putExtra("zannum", list.get(position).zannum)
                            .putExtra("sharenum", list.get(position).sharenum)
                            .putExtra("category_name", list.get(position).category_name)
                            .putExtra("is_liked", list.get(position).is_liked));

                } else {
                    context.startActivity(new Intent(context, SameStyleCollection.class).putExtra("id", list.get(position).id)
                            .putExtra("type", "1")
                            .putExtra("category_name", list.get(position).category_name)
                            .putExtra("smtitle", list.get(position).title));

                }
            }
        });
    }

    /**
     * Forces a full rebind. Use it after changing list contents other than through setData.
     */
    public void update() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the home_item child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imagdz;
        ImageView imag_back;
        TextView text_name;
        LinearLayout linear_back;
        TextView text_js;
        RoundImageView ico_logo;
        TextView text_zjtitle;
        TextView text_dzl;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            imagdz = itemView.findViewById(R.id.imagdz);
            imag_back = itemView.findViewById(R.id.imag_back);
            text_name = itemView.findViewById(R.id.text_name);
            linear_back = itemView.findViewById(R.id.linear_back);
            text_js = itemView.findViewById(R.id.text_js);
            ico_logo = itemView.findViewById(R.id.ico_logo);
            text_zjtitle = itemView.findViewById(R.id.text_zjtitle);
            text_dzl = itemView.findViewById(R.id.text_dzl);

        }
    }


}
