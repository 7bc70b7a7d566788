/*
 * Lists saved same-style entries, each with a rounded thumbnail loaded from video_url, a creation
 * time, a "title | prompt" line and a hot count. Rows have no selection state. A tap posts a
 * VideoDZEventBus carrying the entry's id, like flag, like and share counts, video url, title,
 * prompt and hot count, for a subscriber to act on.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.quaratra.teacherassistant.eventbus.VideoDZEventBus;
import com.quaratra.teacherassistant.javabean.SameStyleCollectionBean;
import com.quaratra.teacherassistant.net.NetConst;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 同款收藏列表适配器
 */
public class SameCollectionAdapter extends RecyclerView.Adapter<SameCollectionAdapter.ViewHolder> {

    private List<SameStyleCollectionBean.LIST>list;
    private Context context;


    public SameCollectionAdapter(List<SameStyleCollectionBean.LIST>list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends list2 and notifies only the new range: with 10 entries and 10 more, positions 10 to
     * 19 are inserted. A null list2 does nothing.
     */
    public void setData(List<SameStyleCollectionBean.LIST>list2){
        if(list2!=null){
            int myposition=0;
            try {
                myposition=list.size();
            }catch (Exception e){
            }
            try {
                list.addAll(list2);
                notifyItemRangeInserted(myposition,list2.size());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.samestylecollection_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The thumbnail comes from video_url with rounded corners; ico_yjmrt shows if loading
        // fails.
        Glide.with(context)
                .load(list.get(position).video_url)
                .transform(new SimpleRoundedCornersqj(context, NetConst.IMAGZJ))
                .error(R.mipmap.ico_yjmrt)
                .into(holder.imag_tb);
        holder.text_time.setVisibility(View.VISIBLE);
        holder.text_time.setText(list.get(position).create_time);
        holder.linear_item.setBackgroundColor(Color.parseColor("#ffffff"));
        // Title and prompt are joined with " | ": title "Spring" and prompt "soft light" show as
        // "Spring | soft light".
        holder.text_janjie.setText(list.get(position).title+" | "+list.get(position).prompt);
        holder.text_xhr.setText(list.get(position).hotnum);
        holder.linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field of the event is read from the entry at this position when the tap
                // happens.
                VideoDZEventBus eventBus=new VideoDZEventBus(list.get(position).id,list.get(position).is_liked,
                        list.get(position).zannum, list.get(position).sharenum,list.get(position).video_url,
                        list.get(position).title,list.get(position).prompt,list.get(position).hotnum);
                EventBus.getDefault().post(eventBus);
            }
        });
    }



    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so list must be non-null whenever the count is asked for.
        return list.size();
    }

    /**
     * Holds the row's five views, looked up once for each inflated layout.
     */
    class ViewHolder  extends RecyclerView.ViewHolder{
        LinearLayout linear_item;
        TextView text_janjie;
        TextView text_time;
        ImageView imag_tb;
        TextView text_xhr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_item= itemView.findViewById(R.id.linear_item);
            text_janjie= itemView.findViewById(R.id.text_janjie);
            text_time= itemView.findViewById(R.id.text_time);
            imag_tb= itemView.findViewById(R.id.imag_tb);
            text_xhr= itemView.findViewById(R.id.text_xhr);
        }
    }
}
