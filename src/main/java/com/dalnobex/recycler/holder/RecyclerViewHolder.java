/*
 * Concrete RecyclerView.ViewHolder over any given view, adding no fields or behavior.
 */
package com.dalnobex.recycler.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder  {

    public RecyclerViewHolder(View view) {
        super(view);
    }

}
