/*
 * Shows picture slots from ComplaintsBean entries, where an entry with an empty url serves as the
 * add slot. Filled slots load their url with Glide, draw it with rounded corners, and show a close
 * icon, imag_gb. Tapping the add slot posts MessageEventBus "1" on the default EventBus and leaves
 * the response to its subscriber. Removing a picture through its close icon always leaves at least
 * one empty entry in the list.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.MessageEventBus;
import com.quaratra.teacherassistant.javabean.ComplaintsBean;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ComplaintsAdapter extends RecyclerView.Adapter<ComplaintsAdapter.ViewHolder> {
    private List<ComplaintsBean> list;
    private Context context;
    public ComplaintsAdapter(List<ComplaintsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 刷新
     */
    public void setData(List<ComplaintsBean> list) {
        // Appends after the current slots. For example, 2 held plus 1 new notifies position 2
        // only. A null argument is ignored.
        if (list != null) {
            int size = 0;
            try {
                size = this.list.size();
            } catch (Exception e) {

            }
            try {
                this.list.addAll(list);
                notifyItemRangeInserted(size, list.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public ComplaintsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complaints_item, parent, false);
        return new ComplaintsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ComplaintsAdapter.ViewHolder holder, int position) {
        // url must be non-null, because equals is called on it; an empty string is what marks the
        // add slot.
        if(  list.get(position).url.equals("") ){
            holder.imag_gb.setVisibility(View.GONE);
            // A load still pending for the photo this holder showed before would cover the icon.
            Glide.with(context).clear(holder.imag_tp);
            holder.imag_tp.setImageResource(R.mipmap.ico_sctp);
        }else {
            // Caches both the source and the transformed image on disk, rounds corners with a 30
            // pixel radius, and cross-fades the image in when it arrives.
            Glide.with(context)
                    .load(list.get(position).url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imag_tp);
            // The close icon shows only on filled slots, so only real pictures can be removed.
            holder.imag_gb.setVisibility(View.VISIBLE);
        }

        holder.imag_tp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a filled picture do nothing; only the empty slot posts the event.
                if(  list.get(position).url.equals("") ) {
                    MessageEventBus messageEventBus = new MessageEventBus("1");
                    EventBus.getDefault().post(messageEventBus);
                }
            }
        });
        holder.imag_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object rather than by index, taking out the entry that sat at this
                // position when the row was bound.
                list.remove(list.get(position));
                boolean  isdlist = false;
                // After removal, scans for any empty entry and appends one if none is left. For
                // example, removing a picture from a list that had no add slot brings the add slot
                // back at the end.
                for (int i=0;i<list.size();i++){
                    if(  list.get(i).url.equals("") ) {
                        isdlist = true;
                    }
                }
                if(isdlist==false) {
                    ComplaintsBean complaintsBean = new ComplaintsBean();
                    complaintsBean.url = "";
                    list.add(complaintsBean);
                }
                // A full refresh is needed because removal shifts every later position.
                notifyDataSetChanged();
            }
        });
    }

    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imag_tp;
        ImageView imag_gb;
        public ViewHolder(@NonNull final View view) {
            super(view);
            imag_tp = view.findViewById(R.id.imag_tp);
            imag_gb = view.findViewById(R.id.imag_gb);
        }
    }
}
