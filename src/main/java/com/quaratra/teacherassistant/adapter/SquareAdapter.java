/*
 * Shows a feed of SquareBean items as home_item cards, each with a rounded cover, author avatar,
 * description, username, chapter count and a like count with a liked or not-liked icon. The
 * adapter keeps the caller's list by reference. Callers append pages with setData, or call update
 * after changing the list themselves. Tapping a card opens one of two activities, chosen by the
 * item's iscollection flag, and passes the item's fields as intent extras.
 */
package com.quaratra.teacherassistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.javabean.SquareBean;
import com.quaratra.teacherassistant.net.NetConst;
import com.quaratra.teacherassistant.ui.activity.SameStyleCollection;
import com.quaratra.teacherassistant.ui.activity.SameStyleDetails;
import com.quaratra.teacherassistant.util.RoundImageView;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;
import com.quaratra.teacherassistant.util.ToastUtils;

import java.util.List;

public class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied: setData appends to the caller's own list, and every bind and
     * click reads items from it by position.
     */
    private List<SquareBean> list;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name,
                text_dzl,
                text_zjtitle,
                text_js;
        LinearLayout linear_back;
        ImageView imag_back, imagdz;
        RoundImageView ico_logo;

        public ViewHolder(final View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            text_dzl = view.findViewById(R.id.text_dzl);
            text_zjtitle = view.findViewById(R.id.text_zjtitle);
            linear_back = view.findViewById(R.id.linear_back);
            imag_back = view.findViewById(R.id.imag_back);
            imagdz = view.findViewById(R.id.imagdz);
            ico_logo = view.findViewById(R.id.ico_logo);
            text_js = view.findViewById(R.id.text_js);
        }

    }

    public SquareAdapter(List<SquareBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    /**
     * Appends a page and tells the RecyclerView only about the new rows. With 10 items shown and 5
     * arriving, previous_index is 10 and rows 10 to 14 are inserted. A null page is ignored. If
     * the stored list is null, the size lookup and the append both throw and are swallowed, so
     * nothing changes on screen.
     */
    public void setData(List<SquareBean> list1) {
        if (list1 != null) {
            int previous_index = 0;
            try {
                previous_index = list.size();
            } catch (Exception e) {

            }
            try {
                list.addAll(list1);
                notifyItemRangeInserted(previous_index, list1.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.home_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cover is drawn with rounded corners, and if loading fails Glide shows ico_jzmrt
        // instead.
        Glide.with(context).
                load(list.get(position).cover_image)
                .transform(new SimpleRoundedCornersqj(context, NetConst.IMAGZJ))
                .error(R.mipmap.ico_jzmrt)
                .into(holder.imag_back);
        holder.text_name.setText(list.get(position).description);
        holder.text_zjtitle.setText(list.get(position).category_name);

        Glide.with(context).
                load(list.get(position).userimage)
                .error(R.mipmap.ico_mrtxgc)
                .into(holder.ico_logo);
        // The chapter counter always starts at 1, so a chapter_count of 8 shows as 1/8.
        holder.text_js.setText("1/" + list.get(position).chapter_count);
        // This setText replaces the category name set a few lines up, so the row ends up showing
        // the username.
        holder.text_zjtitle.setText(list.get(position).username);
        // The like count falls back to 0 when zannum is empty or not a whole number, so "1200"
        // gives 1200 but "abc" gives 0 before formatting.
        long num = 0;
        if (!TextUtils.isEmpty(list.get(position).zannum)) {
            try {
                num = Long.parseLong(list.get(position).zannum);

            } catch (NumberFormatException e) {
            }
        }
        holder.text_dzl.setText(ToastUtils.formatZanNum(num));
        // The icon is set in both branches because holders are recycled; leaving one out would
        // keep the previous row's icon.
        if (list.get(position).is_liked.equals("1")) {
            holder.imagdz.setImageResource(R.mipmap.ico_ydz);
        } else {
            holder.imagdz.setImageResource(R.mipmap.ico_lbwdz);
        }
        holder.linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An iscollection of "0" opens the detail screen with the full set of extras. Any
                // other value opens the collection screen, which gets only id, type, category_name
                // and the title under the key smtitle.
                if (list.get(position).iscollection.equals("0")) {
                    context.startActivity(new Intent(context, SameStyleDetails.class)
                            .putExtra("id", list.get(position).id)
                            .putExtra("type", "2")
                            .putExtra("prompt", list.get(position).prompt)
                            .putExtra("hotnum", list.get(position).hotnum)
                            .putExtra("url", list.get(position).video_url)
                            .putExtra("title", list.get(position).title)
                            .putExtra("zannum", list.get(position).zannum)
                            .putExtra("sharenum", list.get(position).sharenum)
                            .putExtra("category_name", list.get(position).category_name)
                            .putExtra("is_liked", list.get(position).is_liked));
                } else {
                    context.startActivity(new Intent(context, SameStyleCollection.class)
                            .putExtra("id", list.get(position).id)
                            .putExtra("type", "2")
                            .putExtra("category_name", list.get(position).category_name)
                            .putExtra("smtitle", list.get(position).title));
                }
            }
        });


    }


    /**
     * Full refresh for callers that edited the shared list directly rather than through setData.
     */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
