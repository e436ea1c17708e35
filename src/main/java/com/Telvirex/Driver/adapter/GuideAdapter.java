/*
 * Pages the onboarding screens, one page per drawable resource id in resourceIds. Each page is
 * inflated from viewpager_onboarding and uses its id as the image background. Only the page at
 * index 2 shows the start button, and tapping it calls the OnGuideFinishListener's onFinish.
 */
package com.Telvirex.Driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.R;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {
    public List<Integer> resourceIds;
    public OnGuideFinishListener listener;


    public GuideAdapter(List<Integer> resourceIds, Context context, OnGuideFinishListener onFinishListener) {
        this.resourceIds = resourceIds;
        if (onFinishListener != null) {
            listener = onFinishListener;
        }
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewpager_onboarding, parent, false);
        return new GuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        holder.imageView.setBackgroundResource(resourceIds.get(position));
        // With three ids, only the third page shows the button; views are recycled, so the other
        // pages must set it GONE explicitly rather than rely on the layout default.
        if (position == 2) {
            holder.textView.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setVisibility(View.GONE);
        }

        // A fresh click listener is set on every bind, and it is the only call to onFinish.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The page count follows the list size, so the list must not be null.
        return resourceIds.size();
    }

    public class GuideViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.guide_image_view);
            textView = itemView.findViewById(R.id.start_button);
        }
    }

    public interface OnGuideFinishListener {
        void onFinish();
    }
}
