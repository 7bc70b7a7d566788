/*
 * Lists VideoCollectionBean.LIST entries as video chapters whose look depends on a status string.
 * Status "2" rows load the video cover and show the creation time and the chapter title with its
 * description. Rows with any other status hide the time and show a fixed icon with a progress or
 * failure message. On tap, a "2" row posts a VideoEventBus with its URLs and text to the default
 * EventBus, while every other row shows a toast matching its message. setData appends pages to the
 * caller's list, and update forces a full redraw.
 */
package com.quaratra.teacherassistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.VideoEventBus;
import com.quaratra.teacherassistant.javabean.VideoCollectionBean;
import com.quaratra.teacherassistant.net.NetConst;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;
import com.quaratra.teacherassistant.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VideoCollectionAdapter extends RecyclerView.Adapter<VideoCollectionAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, kept by reference; setData appends to it in place.
     */
    private List<VideoCollectionBean.LIST> list;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_janjie,
                text_time;
        LinearLayout linear_item;
        ImageView imag_tb;

        public ViewHolder(final View view) {
            super(view);
            linear_item = view.findViewById(R.id.linear_item);
            text_janjie = view.findViewById(R.id.text_janjie);
            text_time = view.findViewById(R.id.text_time);
            imag_tb = view.findViewById(R.id.imag_tb);
        }

    }

    public VideoCollectionAdapter(List<VideoCollectionBean.LIST> list, Context context) {
        this.list = list;
        this.context = context;

    }

    /**
     * New rows are inserted after the old end, so a list of 20 that receives 10 notifies rows 20
     * to 29. A null page changes nothing.
     */
    public void setData(List<VideoCollectionBean.LIST> list1) {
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
                (R.layout.videocollection_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only status "2" rows get a network image; every other status uses a local drawable.
        if (list.get(position).status.equals("2")) {
            Glide.with(context).
                    load(list.get(position).video_cover)
                    .transform(new SimpleRoundedCornersqj(context, NetConst.IMAGZJ))
                    .error(R.mipmap.ico_yjmrt)
                    .into(holder.imag_tb);
            // Visibility is set on both paths because holders are reused between finished and
            // unfinished rows.
            holder.text_time.setVisibility(View.VISIBLE);
            holder.text_time.setText(list.get(position).create_time);
            holder.text_janjie.setText(list.get(position).chapter_title + " | " + list.get(position).chapter_des);
        } else {
            holder.text_time.setVisibility(View.GONE);
            // Codes 0, 1001, 1002 and 1003 each get their own message, and 1001 to 1003 share one
            // icon. Any other value falls to the failure text and the default cover.
            switch (list.get(position).status) {
                case "0"://待生成
                     holder.imag_tb.setImageResource(R.mipmap.ico_daishengcheng);
                     holder.text_janjie.setText(list.get(position).chapter_title + " | 视频待生成...");
                    break;
                case "1001"://执行中
                    holder.imag_tb.setImageResource(R.mipmap.ico_ytscz);
                    holder.text_janjie.setText(list.get(position).chapter_title + " | 执行工作流中...");
                    break;
                case "1002"://创建工程
                    holder.imag_tb.setImageResource(R.mipmap.ico_ytscz);
                    holder.text_janjie.setText(list.get(position).chapter_title + " | 创建剪映工程文件中...");
                    break;
                case "1003"://工程生成视频
                    holder.imag_tb.setImageResource(R.mipmap.ico_ytscz);
                    holder.text_janjie.setText(list.get(position).chapter_title + " | 生成视频文件中...");
                    break;
                default:
                    holder.text_janjie.setText(list.get(position).chapter_title + " | 生成视频失败...");
                    holder.imag_tb.setImageResource(R.mipmap.ico_yjmrt);
                    break;
            }

        }
        holder.linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same status split as binding, so the toast for an unfinished row
                // matches the text the row already shows.
                if (list.get(position).status.equals("2")) {
                    // The row's data leaves the adapter only through this event; the adapter
                    // starts no activity itself.
                    VideoEventBus typex = new VideoEventBus(list.get(position).wvideo_url,
                            list.get(position).video_url, list.get(position).chapter_title,
                            list.get(position).chapter_des,list.get(position).status);
                    EventBus.getDefault().
                            post(typex);
                } else {
                    switch (list.get(position).status) {
                        case "0"://待生成
                            ToastUtils.showToast("视频待生成...");
                            break;
                        case "1001"://执行中
                            ToastUtils.showToast("执行工作流中...");
                            break;
                        case "1002"://创建工程
                            ToastUtils.showToast("创建剪映工程文件中...");
                            break;
                        case "1003"://工程生成视频
                            ToastUtils.showToast("生成视频文件中...");
                            break;
                        default:
                            ToastUtils.showToast("生成视频失败...");
                            break;
                    }
                }

            }
        });


    }


    /**
     * Full refresh for callers that changed items in the shared list directly, such as their
     * status.
     */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
