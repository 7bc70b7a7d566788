/*
 * Lists membership plans from member_item as selectable cards. Each card shows the plan name, a
 * per-day price, the current price, a struck-through original price and optional bonus points.
 * Selection lives in each plan's isxz flag. A tap clears every flag, sets the tapped one, posts a
 * MemberEventBus with that plan's packgeid on the default EventBus, then rebinds all rows so their
 * styling follows the flags. setData appends to the caller's list in place and announces only the
 * new range.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.MemberEventBus;
import com.quaratra.teacherassistant.javabean.MemberFragmentBean;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    /**
     * The same instance the caller passed in. Row clicks mutate the isxz flags of its elements
     * directly.
     */
    private List<MemberFragmentBean.Membershipplan> list;
    private Context context;


    public MemberAdapter(List<MemberFragmentBean.Membershipplan> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Uses the same append logic as the other adapters. The old size s is read before addAll, so 3
     * existing plans plus 2 new ones notify 2 insertions starting at 3. Null input does nothing.
     */
    public void setData(List<MemberFragmentBean.Membershipplan> list) {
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
                .inflate(R.layout.member_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.text_name.setText(list.get(position).package_name);
        // Prices are shown exactly as received, prefixed with ￥; daily_price also gets the /天
        // suffix.
        holder.text_dy.setText("￥" + list.get(position).daily_price + "/天");
        holder.text_price.setText("￥" + list.get(position).current_price);
        // An empty description clears the points text so a recycled holder does not keep the
        // previous plan's text. Otherwise a description of "100" becomes 送100积分. description must
        // be non-null, since equals is called on it.
        if (list.get(position).description.equals("")) {
            holder.text_sjf.setText("");
        } else {
            holder.text_sjf.setText("送" + list.get(position).description + "积分");
        }


        // The imagth and textth views appear only on the first row. The else branch hides them
        // again on recycled holders.
        if (position == 0) {
            holder.imagth.setVisibility(View.VISIBLE);
            holder.textth.setVisibility(View.VISIBLE);
        } else {
            holder.imagth.setVisibility(View.GONE);
            holder.textth.setVisibility(View.GONE);
        }

        // Both the selected and unselected branches set the background image and all four text
        // colors, so no styling carries over between recycled rows.
        if (list.get(position).isxz) {
            holder.imag_back.setImageResource(R.mipmap.ico_hyyxzz);
            holder.text_name.setTextColor(Color.parseColor("#39291A"));
            holder.text_dy.setTextColor(Color.parseColor("#FF1600"));
            holder.text_price.setTextColor(Color.parseColor("#FF6800"));
            holder.text_yjprice.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.imag_back.setImageResource(R.mipmap.ico_hyyxzzb);
            holder.text_name.setTextColor(Color.parseColor("#666666"));
            holder.text_dy.setTextColor(Color.parseColor("#FF7878"));
            holder.text_price.setTextColor(Color.parseColor("#EE9434"));
            holder.text_yjprice.setTextColor(Color.parseColor("#999999"));
        }

        // The strikethrough spans the whole string, including the 原价 prefix, from index 0 to its
        // length.
        String text = "原价" + list.get(position).original_price;

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StrikethroughSpan(), 0,
                text.length(), 0);
        holder.text_yjprice.setText(spannableString);

        // The loop leaves at most one plan with isxz true. The event then reports which package
        // was chosen before notifyDataSetChanged redraws every card.
        holder.relaitvie_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isxz = false;
                }
                list.get(position).isxz = true;
                MemberEventBus gzd = new MemberEventBus(list.get(position).packgeid);
                EventBus.getDefault().post(gzd);
                notifyDataSetChanged();
            }
        });
    }

    public void update() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relaitvie_back;
        TextView text_price;

        TextView text_name;
        TextView text_yjprice;
        ImageView imag_back;
        TextView text_dy;
        ImageView imagth;
        TextView textth;
        TextView text_sjf;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            relaitvie_back = itemView.findViewById(R.id.relaitvie_back);
            text_price = itemView.findViewById(R.id.text_price);
            text_name = itemView.findViewById(R.id.text_name);
            text_yjprice = itemView.findViewById(R.id.text_yjprice);
            imag_back = itemView.findViewById(R.id.imag_back);
            text_dy = itemView.findViewById(R.id.text_dy);
            imagth = itemView.findViewById(R.id.imagth);
            textth = itemView.findViewById(R.id.textth);
            text_sjf = itemView.findViewById(R.id.text_sjf);

        }
    }


}
