/*
 * Feeds the banner RecyclerView one ImageView page per LunboBean. Each page loads getAdv_image()
 * with Glide and is cropped to fill the page. A click is forwarded, as the list index, to an
 * optional listener that can be set or replaced at any time.
 */
package com.taltevan.app.widget.banner.layoutmanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevan.app.Bean.homepage.LunboBean;

import java.util.List;

/**
 * One full-size page per banner image. Positions are the list's indices.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.ViewHolder> {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<LunboBean> list;
    /**
     * Stays null until set; while it is null, clicks are ignored.
     */
    private OnBannerItemClickListener listener;

    public WebBannerAdapter(Context context, List<LunboBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Full-size RecyclerView layout params make each page fill the RecyclerView's width and
        // height.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewHolder holder = new ViewHolder(imageView);
        imageView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation, because the
            // holder is recycled for other positions. NO_POSITION, as during a removal, is
            // skipped.
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(holder.itemView).load(list.get(position).getAdv_image()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list yields no pages instead of failing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
