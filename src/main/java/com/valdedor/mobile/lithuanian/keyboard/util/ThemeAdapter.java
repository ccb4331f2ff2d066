/*
 * Shows a list of theme preview images from the given resource ids. Through ThemeClickListener, it
 * saves the tapped theme into one KeyboardSettings object shared by every row.
 */
package com.valdedor.mobile.lithuanian.keyboard.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettings;
import com.valdedor.mobile.lithuanian.keyboard.R;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>{

    int[] themeIds;
    Context context;
    /**
     * Created once per adapter and used by ThemeClickListener to write theme choices.
     */
    public KeyboardSettings keyboard;

    public ThemeAdapter(Context context, int[] themeIds)
    {
        this.context = context;
        keyboard = new KeyboardSettings(context);
        this.themeIds = themeIds;
    }

    @Override
    public int getItemCount() {
        return themeIds.length;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.khmerkeyboard_theme_perview, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {

        // Glide loads the resource id for this position into the row's image. A new listener is
        // attached on every bind, capturing the position at bind time.
        Glide.with(context).load(themeIds[position]).into(holder.themeImage);
        holder.themeImage.setOnClickListener(new ThemeClickListener(this, position));
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView themeImage;
        public ThemeViewHolder(View itemView) {
            super(itemView);
            themeImage = (ImageView) itemView.findViewById(R.id.themeImage);
        }
    }


}
