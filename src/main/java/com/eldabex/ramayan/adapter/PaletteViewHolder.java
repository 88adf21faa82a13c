/*
 * Holds the views of one chapter card and handles a tap on it. A tap starts RamayankandActivity
 * with two extras: the card's current adapter index and the title text it shows. It then applies a
 * slide transition.
 */
package com.eldabex.ramayan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldabex.ramayan.R;
import com.eldabex.ramayan.RamayankandActivity;

/**
 * One chapter card. Tapping it opens RamayankandActivity with the row's index as "position" and
 * its title as "chapterName".
 */
public class PaletteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	public TextView titleText;
	public CardView cardView;

	public PaletteViewHolder(View itemView)
	{
		super(itemView);
		titleText = itemView.findViewById(R.id.titleText);
		cardView  = itemView.findViewById(R.id.cardView);
		// The listener is on the whole item view, so a tap anywhere on the card counts, not only
		// on titleText.
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// The item view's context is cast to the hosting Activity, which provides startActivity
		// and overridePendingTransition.
		Activity activity = (Activity) v.getContext();
		Intent intent = new Intent(activity, RamayankandActivity.class);
		// The index is read when the tap happens, so it reflects the card's place in the adapter
		// at that moment.
		intent.putExtra("position", getAdapterPosition());
		intent.putExtra("chapterName", titleText.getText().toString());
		activity.startActivity(intent);
		// Called right after startActivity so the slide animation applies to this launch.
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}
}
