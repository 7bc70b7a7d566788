/*
 * Shows a list of ParagraphBean rows, each with a name and a rounded image, where one row at a
 * time is marked selected through isxz and only that row shows a play button. Tapping a row pauses
 * any audio, clears every other row's isxz flag, resets the playing position and posts a
 * YinyueEventBus of type "2" with the row's name and url. Tapping the play button goes through
 * togglePlayPause, which either builds a fresh MediaPlayer via playNewAudio (after stopAudio
 * releases the old one) or pauses and resumes the current one. mediaPlayer and currentPlayPosition
 * are shared by all rows and read on each bind to pick the play or pause icon.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.YinyueEventBus;
import com.quaratra.teacherassistant.javabean.ParagraphBean;
import com.quaratra.teacherassistant.net.NetConst;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

public class ParagraphAdapter1 extends RecyclerView.Adapter<ParagraphAdapter1.ViewHolder> {

    private List<ParagraphBean> list;
    private Context context;
    /**
     * One player shared by all rows; null until the first play tap and again after stopAudio.
     */
    private MediaPlayer mediaPlayer;
    /**
     * togglePlayPause compares this with the tapped row to choose between building a new player
     * and pausing or resuming the current one.
     */
    private int currentPlayPosition = -1; // 当前播放位置，-1表示未播放
    /**
     * Player callbacks post through this handler so icon changes and position resets run on the
     * main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程Handler

    public ParagraphAdapter1(List<ParagraphBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends list2 and notifies only the new range: with 5 rows and 3 new ones, positions 5 to 7
     * are inserted. A null list2 does nothing.
     */
    public void setData(List<ParagraphBean> list2) {
        if (list2 != null) {
            int myposition = 0;
            try {
                // The old size is read before addAll because it is the first inserted position.
                myposition = list.size();
            } catch (Exception e) {
            }
            try {
                list.addAll(list2);
                notifyItemRangeInserted(myposition, list2.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beijingyinyue, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ParagraphBean bean = list.get(position);
        holder.text_name.setText(bean.desname);
        Glide.with(context)
                .load(bean.img)
                .transform(new SimpleRoundedCornersqj(context, NetConst.IMAGZJ))
                .error(R.mipmap.ico_yinyue)
                .into(holder.imag_tb);
        
        // 根据isxz状态设置背景和文字颜色
        if (bean.isxz) {
            holder.relative_back.setBackgroundResource(R.drawable.lanse8);
            holder.text_name.setTextColor(Color.parseColor("#ffcda9ff"));
            holder.imag_bf.setVisibility(View.VISIBLE); // 显示播放按钮
            // 设置播放图标状态
            if (currentPlayPosition == position && mediaPlayer != null && mediaPlayer.isPlaying()) {
                holder.imag_bf.setImageResource(R.mipmap.ico_zanting); // 播放中显示暂停图标
            } else {
                holder.imag_bf.setImageResource(R.mipmap.ico_bofang); // 未播放/暂停显示播放图标
            }
        } else {
            holder.relative_back.setBackgroundResource(R.drawable.bzhs_fff8);
            holder.text_name.setTextColor(Color.parseColor("#ffffff"));
            holder.imag_bf.setVisibility(View.GONE); // 隐藏播放按钮
        }

        // 播放按钮点击事件
        holder.imag_bf.setOnClickListener(v -> {
            // 切换播放状态（播放/暂停）
            togglePlayPause(position, bean.url, holder);
        });

        // Selecting a row leaves it as the only one with isxz true, so after the full refresh
        // exactly the tapped row shows the play button.
        holder.relative_back.setOnClickListener(v -> {
            // 暂停当前正在播放的音频
            pauseAllAudio();
            
            // 更新选中状态
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isxz = false;
            }
            list.get(position).isxz = true;
            
            // 重置播放位置
            currentPlayPosition = -1;
            
            // 发送事件总线
            YinyueEventBus eventBus = new YinyueEventBus("2", bean.desname, bean.url);
            EventBus.getDefault().post(eventBus);
            
            // 刷新列表
            notifyDataSetChanged();
        });
    }

    /**
     * 暂停所有正在播放的音频
     */
    private void pauseAllAudio() {
        // Only pauses; the player is kept until stopAudio releases it, when new audio starts or
        // release is called.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
                // Rebinding every row turns the pause icon back into the play icon, since
                // isPlaying is now false.
                notifyDataSetChanged(); // 刷新所有列表项的播放图标
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换播放/暂停状态
     */
    private void togglePlayPause(int position, String audioUrl, ViewHolder holder) {
        try {
            // Example: with row 2 playing, a tap on row 4 builds a new player and sets the
            // position to 4; a second tap on row 4 finds the same position and pauses it.
            if (mediaPlayer == null || currentPlayPosition != position) {
                // 如果播放器为空或者播放的不是当前项，开始播放新音频
                playNewAudio(audioUrl, holder);
                // Set even when the source failed; the player is then null, so the next tap on
                // this row takes this branch again.
                currentPlayPosition = position;
            } else {
                // 如果正在播放当前项，则切换播放/暂停状态
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    holder.imag_bf.setImageResource(R.mipmap.ico_bofang); // 切换为播放图标
                } else {
                    mediaPlayer.start();
                    holder.imag_bf.setImageResource(R.mipmap.ico_zanting); // 切换为暂停图标
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AudioPlay", "播放/暂停失败: " + e.getMessage());
        }
    }

    /**
     * 播放新的音频
     */
    private void playNewAudio(String audioUrl, ViewHolder holder) {
        try {
            // 停止并释放之前的播放器
            stopAudio();
            
            // 创建新的播放器
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioUrl);
            // Preparation runs in the background; playback starts from the prepared listener, not
            // here.
            mediaPlayer.prepareAsync();
            
            // 设置准备监听器
            mediaPlayer.setOnPreparedListener(mp -> {
                // Starting only after preparation completes, since MediaPlayer cannot start while
                // it is still preparing.
                mainHandler.post(() -> {
                    mp.start();
                    holder.imag_bf.setImageResource(R.mipmap.ico_zanting); // 切换为暂停图标
                });
            });
            
            // 设置播放完成监听器
            mediaPlayer.setOnCompletionListener(mp -> {
                mainHandler.post(() -> {
                    holder.imag_bf.setImageResource(R.mipmap.ico_bofang); // 切换为播放图标
                    // Clearing the position makes the next tap on this row build a new player
                    // rather than act on the finished one.
                    currentPlayPosition = -1;
                });
            });
            
            // 设置错误监听器
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e("AudioPlay", "播放错误: what=" + what + ", extra=" + extra);
                mainHandler.post(() -> {
                    holder.imag_bf.setImageResource(R.mipmap.ico_bofang); // 切换为播放图标
                    // As on completion, the next tap on this row starts a new player rather than
                    // starting the broken one.
                    currentPlayPosition = -1;
                });
                // Returning true marks the error as handled, so the completion listener is not
                // called.
                return true;
            });
            
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("AudioPlay", "设置音频源失败: " + e.getMessage());
            // A player with no source can't start: the next tap builds a new one.
            stopAudio();
        }
    }

    /**
     * 停止并释放音频播放器
     */
    private void stopAudio() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // Release frees the player whether or not it was playing; the finally block nulls
                // the field even if stop or release throws, so later calls see no player.
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mediaPlayer = null;
            }
        }
    }

    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Stops and frees the player, then drops every queued post so no icon update or position
        // reset runs after release.
        stopAudio();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    /**
     * Holds the row's image, background container, name and play button, looked up once for each
     * inflated layout.
     */
    class ViewHolder  extends RecyclerView.ViewHolder{
        ImageView imag_tb;
        RelativeLayout relative_back;
        TextView text_name;
        ImageView imag_bf;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imag_tb= itemView.findViewById(R.id.imag_tb);
            relative_back= itemView.findViewById(R.id.relative_back);
            text_name= itemView.findViewById(R.id.text_name);
            imag_bf= itemView.findViewById(R.id.imag_bf);
        }
    }
}
