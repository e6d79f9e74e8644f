/*
 * Feeds a RecyclerView from a list of VideoModel items, where each row shows a thumbnail loaded
 * with Picasso and the video name. Tapping a row opens VideoDetailsActivity with that item's id,
 * name and thumbnail URL as extras. The list is kept by reference rather than copied, so the row
 * count and row contents follow whatever the caller's list holds when rows are bound.
 */
package com.fentedex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.R;
import com.fentedex.model.VideoModel;
import com.fentedex.ui.VideoDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.PersonViewHolder> {
    /**
     * Shared with the caller: getItemCount and every bind read it directly, so after the caller
     * changes it, the adapter must be notified before rows update.
     */
    List<VideoModel> dataList;
    /**
     * Used both for Picasso loads and to start the details activity, so it has to be a context
     * that can start activities.
     */
    Context mContext;

    public RecycleAdapter(Context context, List<VideoModel> videos) {

        dataList = videos;
        mContext = context;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row layout's own layout params take effect.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_layout, parent, false);
        // The inflated layout file is returned to be shown
        return new PersonViewHolder(mView);


    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, final int position) {

        // Downloading image from url
        Picasso.with(mContext)
                .load(dataList.get(position).getVideoThumb())
                .placeholder(R.drawable.index)
                .error(R.drawable.index)
                .into(holder.ivThumb);

        holder.tvVideoName.setText(dataList.get(position).getVideoName());

        // A new listener replaces the one from the row's previous item on each bind; it reads the
        // item at the position captured when the row was bound.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys must match the ones VideoDetailsActivity checks for: VideoID,
                // VideoTitle and VideoThumb.
                mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class)
                        .putExtra("VideoID", dataList.get(position).getVideoId())
                        .putExtra("VideoTitle", dataList.get(position).getVideoName())
                        .putExtra("VideoThumb", dataList.get(position).getVideoThumb()));
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * This Class is used to make the list view smoother to scroll.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvVideoName;
        LinearLayout main;

        /**
         * Looks up the three views once per inflated row, so each bind reuses them instead of
         * searching the layout again.
         */
        PersonViewHolder(View itemView) {
            super(itemView);
            main = itemView.findViewById(R.id.main_layout);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvVideoName = itemView.findViewById(R.id.tv_title);

        }
    }
}
