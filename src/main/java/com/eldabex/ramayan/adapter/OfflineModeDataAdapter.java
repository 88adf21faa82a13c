/*
 * Binds a list of strings to card rows in a RecyclerView, showing each string as a title. The card
 * layout is picked from the screen size, and each card slides in from the left the first time a
 * position further down the list is bound.
 */
package com.eldabex.ramayan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.eldabex.ramayan.R;

import java.util.List;

public class OfflineModeDataAdapter extends RecyclerView.Adapter<PaletteViewHolder> {

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    Context mContext;
    List<String> chapterList;
    View itemView;
    public OfflineModeDataAdapter(Context context, List<String>chapterlist)
    {
        mContext = context;
        chapterList = chapterlist;
    }

    @Override
    public PaletteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
         System.out.println("Width of th screen :-" + width);
         System.out.println("Height of th screen :-"+ height);

        // Exact match only: a landscape 800x480 screen gets the default layout.
        if(width == 480 && height == 800)
        {
          itemView = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.card_view_list_aarti_480, viewGroup, false);
        }
        else{
             itemView = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.card_view_list_aarti, viewGroup, false);
        }

        return new PaletteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PaletteViewHolder paletteViewHolder, int pos) {
        String chapter = chapterList.get(pos);
        paletteViewHolder.titleText.setText(chapter);

        setAnimation(paletteViewHolder.cardView, pos);
    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // Only positions past the highest one seen animate: binding 0, 1, 2 slides each in, while
        // scrolling back to 1 shows it with no animation.
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor, so changes to that list show only
        // after the adapter is notified.
        return chapterList.size();
    }

}
