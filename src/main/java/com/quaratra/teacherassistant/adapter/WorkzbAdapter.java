/*
 * Shows WorkBean.LIST rows in a RecyclerView, each with a cover chosen by status, the title,
 * chapter progress, creation time and first_title. The isxs flag decides what a tap does. When
 * isxs is true, every row shows imagmc, and a tap flips that row's isxz and posts a
 * DelectEventIDBus. When it is false, a tap opens VideoCollectionofWorks. setData appends pages of
 * rows, and update switches isxs while clearing every isxz.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.DelectEventIDBus;
import com.quaratra.teacherassistant.javabean.WorkBean;
import com.quaratra.teacherassistant.net.NetConst;
import com.quaratra.teacherassistant.ui.activity.VideoCollectionofWorks;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WorkzbAdapter extends RecyclerView.Adapter<WorkzbAdapter.ViewHolder> {
    /**
     * setData, update and row taps all change this list and its items in place.
     */
    private List<WorkBean.LIST> list;
    private boolean isxs;
    private Context context;


    public WorkzbAdapter(List<WorkBean.LIST> list, boolean isxs, Context context) {
        this.list = list;
        this.isxs = isxs;
        this.context = context;
    }

    /**
     * Appends rows and announces only the new range: 5 rows plus 3 new ones gives start 5 and
     * inserts positions 5 to 7. Null input does nothing; an exception from addAll is printed and
     * no insert is announced.
     */
    public void setData(List<WorkBean.LIST> lists) {
        if (lists != null) {
            int start = 0;
            try {
                // Read before addAll so start is the first new index; it stays 0 if reading fails.
                start = list.size();
            } catch (Exception ignored) {
            }
            try {
                list.addAll(lists);
                notifyItemRangeInserted(start, lists.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workzbzb_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only status "2" loads video_cover through Glide with SimpleRoundedCornersqj built from
        // NetConst.IMAGZJ, falling back to ico_yjmrt on error; "-1", "0" and any other value get
        // fixed mipmaps.
        if (list.get(position).status.equals("2")) {
            Glide.with(context)
                    .load(list.get(position).video_cover)
                    .transform(new SimpleRoundedCornersqj(context, NetConst.IMAGZJ.intValue()))
                    .error(R.mipmap.ico_yjmrt)
                    .into(holder.imag_tb);
        } else if (list.get(position).status.equals("-1")) {
            holder.imag_tb.setImageResource(R.mipmap.ico_yjmrt);
        } else if (list.get(position).status.equals("0")) {
            holder.imag_tb.setImageResource(R.mipmap.ico_daishengcheng);
        } else {
            holder.imag_tb.setImageResource(R.mipmap.ico_ytscz);
        }
        holder.text_name.setText(list.get(position).title);
        // The strings are joined as given, so "3" and "10" show "章节 3/10".
        holder.text_zjtitle.setText("章节 " + list.get(position).chapter_createcount + "/" + list.get(position).chapter_count);
        holder.text_time.setText(list.get(position).create_time);
        holder.text_sm.setText(list.get(position).first_title);
        // Visibility and icon are set on every bind because a recycled holder keeps the previous
        // row's state.
        if (isxs) {
            holder.imagmc.setVisibility(View.VISIBLE);
            if (list.get(position).isxz) {
                holder.imagmc.setImageResource(R.mipmap.ico_zbxz);
            } else {
                holder.imagmc.setImageResource(R.mipmap.ico_zbwxz);
            }
        } else {
            holder.imagmc.setVisibility(View.GONE);
        }
        holder.linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isxs) {
                    String state = "2";
                    // isxz becoming true sends state "1" and becoming false sends "2";
                    // notifyItemChanged rebinds the row so imagmc switches between ico_zbxz and
                    // ico_zbwxz.
                    if (list.get(position).isxz) {
                        list.get(position).isxz = false;
                        state = "2";
                    } else {
                        list.get(position).isxz = true;
                        state = "1";
                    }
                    notifyItemChanged(position);
                    DelectEventIDBus delectEventIDBus = new DelectEventIDBus(list.get(position).id, state);
                    EventBus.getDefault().post(delectEventIDBus);
                } else {
                    // Sends book_id, title as smtitle, and isfinish as extras.
                    context.startActivity(new Intent(context, VideoCollectionofWorks.class)
                            .putExtra("book_id", list.get(position).book_id)
                            .putExtra("smtitle", list.get(position).title)
                            .putExtra("isfinish", list.get(position).isfinish)
                    );
                }
            }
        });

    }

    /**
     * Clears isxz on every row and rebinds all of them, so no marker survives a mode change.
     */
    public void update(boolean isxs) {
        this.isxs = isxs;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isxz = false;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once at creation so that every bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_zjtitle;
        ImageView imag_tb;
        TextView text_name;
        TextView text_sm;
        TextView text_time;
        LinearLayout linear_back;
        ImageView imagmc;

        public ViewHolder(final View view) {
            super(view);
            text_zjtitle = view.findViewById(R.id.text_zjtitle);
            imag_tb = view.findViewById(R.id.imag_tb);
            text_name = view.findViewById(R.id.text_name);
            text_sm = view.findViewById(R.id.text_sm);
            text_time = view.findViewById(R.id.text_time);
            linear_back = view.findViewById(R.id.linear_back);
            imagmc = view.findViewById(R.id.imagmc);
        }
    }
}
