/*
 * Shows message rows from message_item with a title, category name, detail text, creation time and
 * an optional cover image. Tapping a row opens MessageDetails with that message's id as the "id"
 * extra. setData appends to the shared list and reports only the new range, while update rebinds
 * everything.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.javabean.MessageListBean;
import com.quaratra.teacherassistant.ui.activity.MessageDetails;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private List<MessageListBean> list;
    private Context context;


    public MessageAdapter(List<MessageListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends in place. With 4 existing messages and 6 new ones, notifyItemRangeInserted(4, 6) is
     * sent. A null list is ignored, and exceptions are printed rather than rethrown.
     */
    public void setData(List<MessageListBean> list) {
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
                .inflate(R.layout.message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.text_name.setText(list.get(position).title);
        holder.text_fname.setText(list.get(position).catename);
        holder.text_content.setText(list.get(position).detail);
        holder.text_jy.setText(list.get(position).create_time);

        // An empty cover string hides the image completely. The view is made visible again for
        // rows that have a cover, because holders are recycled. cover is expected to be non-null,
        // since isEmpty is called on it.
        if (list.get(position).cover.isEmpty()) {
            holder.imagview.setVisibility(View.GONE);
        } else {
            holder.imagview.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).cover).into(holder.imagview);
        }

        holder.linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id is passed to the details screen, read from the row at the bound
                // position.
                context.startActivity(new Intent(context, MessageDetails.class).putExtra("id",list.get(position).id));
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
        TextView text_jy;
        LinearLayout linear_item;
        TextView text_name;
        ImageView imagview;
        TextView text_fname;
        TextView text_content;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            text_jy = itemView.findViewById(R.id.text_jy);
            linear_item = itemView.findViewById(R.id.linear_item);
            text_name = itemView.findViewById(R.id.text_name);
            imagview = itemView.findViewById(R.id.imagview);
            text_fname = itemView.findViewById(R.id.text_fname);
            text_content = itemView.findViewById(R.id.text_content);

        }
    }


}
