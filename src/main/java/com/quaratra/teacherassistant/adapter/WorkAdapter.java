/*
 * Shows the user's works from WorkBean.LIST as cards with a status-dependent thumbnail and a
 * title, in one of two modes set by the isxs flag. In browse mode, a tap opens WorkLibraryDetails
 * for works with status "2" and shows a toast for any other status. In selection mode each card
 * shows a marker, and a tap toggles the item's isxz flag and posts a DelectEventIDBus with the id
 * and whether the item was selected or cleared. update switches the mode and clears every
 * selection, while setData appends further pages to the caller's list.
 */
package com.quaratra.teacherassistant.adapter;

import android.annotation.SuppressLint;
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
import com.quaratra.teacherassistant.ui.activity.WorkLibraryDetails;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;
import com.quaratra.teacherassistant.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.ViewHolder> {
    private Context context;
    private List<WorkBean.LIST> list;
    /**
     * Selection-mode flag, read at bind and click time. A change takes effect only after the rows
     * rebind, which update(boolean) triggers.
     */
    private boolean isxs;


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        ImageView imag_back, imagmc;
        LinearLayout linear_back;


        public ViewHolder(final View view) {
            super(view);
            imag_back = view.findViewById(R.id.imag_back);
            text_name = view.findViewById(R.id.text_name);
            linear_back = view.findViewById(R.id.linear_back);
            imagmc = view.findViewById(R.id.imagmc);
        }

    }

    public WorkAdapter(List<WorkBean.LIST> list, boolean isxs, Context context) {
        this.list = list;
        this.isxs = isxs;
        this.context = context;

    }

    /**
     * Appends in place and notifies only the new range: with 12 works shown and 6 added, rows 12
     * to 17 are inserted. Null input is ignored.
     */
    public void setData(List<WorkBean.LIST> list1) {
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
                (R.layout.work_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Status "2" loads the remote cover, "-1" shows the default image, and any other status
        // shows a separate local drawable.
        if (list.get(position).status.equals("2")) {
            Glide.with(context).
                    load(list.get(position).video_cover)
                    .transform(new SimpleRoundedCornersqj(context, NetConst.IMAGZJ))
                    .error(R.mipmap.ico_jzmrt)
                    .into(holder.imag_back);
        } else if (list.get(position).status.equals("-1")) {
            holder.imag_back.setImageResource(R.mipmap.ico_jzmrt);
        } else {
            holder.imag_back.setImageResource(R.mipmap.ico_shengchengzhong);
        }
        holder.text_name.setText(list.get(position).title);
        // The marker is shown only in selection mode and follows isxz. Hiding it otherwise stops a
        // recycled holder from keeping a stale marker.
        if (isxs) {
            holder.imagmc.setVisibility(View.VISIBLE);
            if (list.get(position).isxz) {
                holder.imagmc.setImageResource(R.mipmap.ico_dlxz);
            } else {
                holder.imagmc.setImageResource(R.mipmap.ico_dlwxz);
            }
        } else {
            holder.imagmc.setVisibility(View.GONE);
        }
        holder.linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isxs) {
                    // type ends as "1" when this tap selects the item and "2" when it clears it.
                    // For example, tapping an unselected work sets isxz to true and posts its id
                    // with "1".
                    String type = "2";
                    if (list.get(position).isxz) {
                        list.get(position).isxz = false;
                    } else {
                        list.get(position).isxz = true;
                        type = "1";

                    }
                    // Only this row needs redrawing, since no other item's flag changes here.
                    notifyItemChanged(position);
                    DelectEventIDBus typex = new DelectEventIDBus(list.get(position).id, type);
                    EventBus.getDefault().
                            post(typex);
                } else {
                    // Only works with status "2" open the detail screen; "-1" and every other
                    // status just show a toast.
                    if (list.get(position).status.equals("2")) {
                        context.startActivity(new Intent(context, WorkLibraryDetails.class)
                                .putExtra("id", list.get(position).id)
                                .putExtra("url", list.get(position).wvideo_url)
                                .putExtra("wurl", list.get(position).video_url)
                                .putExtra("title", list.get(position).title)
                                .putExtra("prompt", list.get(position).param.prompt)
                                .putExtra("status", list.get(position).status));
                    } else if(list.get(position).status.equals("-1")){
                        ToastUtils.showToast("生成失败无法查看");
                    }else {
                        ToastUtils.showToast("作品正在生成中...");
                    }
                }
            }
        });


    }


    /**
     * Clears every isxz before redrawing, so a new mode starts with nothing selected. No
     * DelectEventIDBus is posted for these cleared items.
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


}
