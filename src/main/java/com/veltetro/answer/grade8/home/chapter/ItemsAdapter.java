/*
 * Binds each SubjectData in the list it was given to a row whose root view is an ImageView. Each
 * row takes the entry's title as its content description and hands the image URL to Picasso, which
 * fills the view once the image has loaded.
 */
package com.veltetro.answer.grade8.home.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.answer.grade8.home.R;

import java.util.List;

/**
 * Lists a chapter's rows in order, each showing its page image loaded from the row's URL, with the
 * row's label as the image's content description.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, so callers may change the list and then notify this adapter.
     */
    private final List<SubjectData> arrayList;

    public ItemsAdapter(Context context, List<SubjectData> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of items_row must be an ImageView, since ViewHolder casts the inflated view to
        // one.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.items_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData subjectData = arrayList.get(position);
        holder.image.setContentDescription(subjectData.title);
        // Picasso loads asynchronously; the drawable appears only after the main thread has run
        // Picasso's result.
        Picasso.with(context).load(subjectData.image).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
