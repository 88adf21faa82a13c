/*
 * Builds the chapter list screen from the bundled database. It creates the helper, opens and
 * closes the database once, then reads the chapter names into a list of titles. A RecyclerView
 * shows one card per title, in the order Get_ChapterNames returns them. That order matters,
 * because the tapped card's index is what PaletteViewHolder passes on.
 */
package com.eldabex.ramayan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.eldabex.ramayan.adapter.OfflineModeDataAdapter;
import com.eldabex.ramayan.model.Ramayankand_List;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chapters of the bundled database as cards. A tapped card opens its entries in
 * RamayankandActivity (see PaletteViewHolder).
 */
public class RamayanChapterNameActivity extends AppCompatActivity
{
	SqlLiteDbHelper dbHelper;
	RecyclerView    recyclerView;
	private List<String> chapterList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ramayan_chapter_name);
		dbHelper = new SqlLiteDbHelper(this);
		// Copies the bundled database on first launch; the handle it returns is not needed here.
		dbHelper.openDataBase().close();
		// The order of rows here fixes each card's index, which becomes the "position" extra when
		// the card is tapped.
		for (Ramayankand_List chapter : dbHelper.Get_ChapterNames())
		{
			chapterList.add(chapter.getTittle());
		}
		recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter is given the filled list, so the list must be complete before this line.
		recyclerView.setAdapter(new OfflineModeDataAdapter(this, chapterList));
	}
}
