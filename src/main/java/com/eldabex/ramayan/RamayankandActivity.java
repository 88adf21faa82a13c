/*
 * Lists the entries of one chapter and opens the chosen one. onCreate reads the "position" and
 * "chapterName" extras. A position from 0 to 7 picks exactly one SqlLiteDbHelper query, and each
 * returned Ramayankand_List row is split into three parallel lists of id, title and detail, with
 * the titles feeding the ListView. A tap sends the chapter name plus the tapped row's id, title
 * and detail to RamayankandExpanedActivity, so the detail screen works from intent extras alone.
 * Any other position runs no query and leaves the list empty.
 */
package com.eldabex.ramayan;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldabex.ramayan.app.Utilities;
import com.eldabex.ramayan.model.Ramayankand_List;

import java.util.ArrayList;
import java.util.List;

public class RamayankandActivity extends AppCompatActivity
{
	/**
	 * Created and opened inside whichever position branch runs; it stays null when the position
	 * matches no branch.
	 */
	SqlLiteDbHelper dbHelper;
	Typeface        tf;
	String          fontPath    = "fonts/Kruti_Dev_010.ttf";
	String chapterName;
	int            chapterPosition;
	TextView       textTitle;
	ListView       listView;
	String         detail;
	Ramayankand_List  ramayankand_list;
	int            i,j;

	/**
	 * The three lists below are filled in the same loop, so index k in each one refers to the same
	 * database row and to row k of the ListView. Adding to one list without the others would make
	 * a tap send a mismatched id, title and detail.
	 */
	private List<String> ramayankandlist_name = new ArrayList<>();
	private List<String> ramayankandlist_detail = new ArrayList<>();
	private List<Integer> ramayankandlist_id = new ArrayList<>();
	/**
	 * Replaced by the query result in the chosen branch; this initial empty list is what remains
	 * when the position matches no branch.
	 */
	private List<Ramayankand_List> ramayankandArrayList = new ArrayList<>();

	private Utilities utils;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ramayankand);
		// A missing "position" extra defaults to 0, which selects the Get_BalkandDetails query.
		chapterPosition = getIntent().getIntExtra("position",0);
		chapterName = getIntent().getStringExtra("chapterName");
		listView = findViewById( R.id.ramayankand_listview);
		textTitle = findViewById(R.id.textTitle);
		textTitle.setText(chapterName);
		utils = new Utilities();
		tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontPath);
		// The branches differ only in the query method. For example, position 3 calls
		// Get_KishkindhakandDetails and position 7 calls Get_AartiDetails, and each branch opens
		// the database before querying.
		if(chapterPosition==0){
			dbHelper= new SqlLiteDbHelper(this);
			dbHelper.openDataBase();
			ramayankandArrayList = dbHelper.Get_BalkandDetails();
			// A null or empty result skips both the copy and the adapter, so the ListView has no
			// rows and the click handler below can never fire.
			if (ramayankandArrayList!=null && ramayankandArrayList.size()!=0)
			{
				for (j = 0; j < ramayankandArrayList.size(); j++)
				{
					ramayankand_list = ramayankandArrayList.get(j);
					ramayankandlist_id.add(ramayankand_list.getId());
					ramayankandlist_name.add(ramayankand_list.getTittle());
					ramayankandlist_detail.add(ramayankand_list.getDetail());
				}
				// An ArrayAdapter given only a layout id needs contents_list to be a TextView, and
				// it shows each title through toString, in list order.
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.contents_list, ramayankandlist_name);
				listView.setAdapter(arrayAdapter);
			}
		}
		else if(chapterPosition==1){
			dbHelper= new SqlLiteDbHelper(this);
			dbHelper.openDataBase();
			ramayankandArrayList = dbHelper.Get_AyodhyakandDetails();
			if (ramayankandArrayList!=null && ramayankandArrayList.size()!=0)
			{
				for (j = 0; j < ramayankandArrayList.size(); j++)
				{
					ramayankand_list = ramayankandArrayList.get(j);
					ramayankandlist_id.add(ramayankand_list.getId());
					ramayankandlist_name.add(ramayankand_list.getTittle());
					ramayankandlist_detail.add(ramayankand_list.getDetail());
				}
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.contents_list, ramayankandlist_name);
				listView.setAdapter(arrayAdapter);
			}
		}
		else if(chapterPosition==2){
			dbHelper= new SqlLiteDbHelper(this);
			dbHelper.openDataBase();
			ramayankandArrayList = dbHelper.Get_AranyakandDetails();
			if (ramayankandArrayList!=null && ramayankandArrayList.size()!=0)
			{
				for (j = 0; j < ramayankandArrayList.size(); j++)
				{
					ramayankand_list = ramayankandArrayList.get(j);
					ramayankandlist_id.add(ramayankand_list.getId());
					ramayankandlist_name.add(ramayankand_list.getTittle());
					ramayankandlist_detail.add(ramayankand_list.getDetail());
				}
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.contents_list, ramayankandlist_name);
				listView.setAdapter(arrayAdapter);
			}
		}
		else if(chapterPosition==3){
			dbHelper= new SqlLiteDbHelper(this);
			dbHelper.openDataBase();
			ramayankandArrayList = dbHelper.Get_KishkindhakandDetails();
			if (ramayankandArrayList!=null && ramayankandArrayList.size()!=0)
			{
				for (j = 0; j < ramayankandArrayList.size(); j++)
				{
					ramayankand_list = ramayankandArrayList.get(j);
					ramayankandlist_id.add(ramayankand_list.getId());
					ramayankandlist_name.add(ramayankand_list.getTittle());
					ramayankandlist_detail.add(ramayankand_list.getDetail());
				}
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.contents_list, ramayankandlist_name);
				listView.setAdapter(arrayAdapter);
			}
		}
		else if(chapterPosition==4){
			dbHelper= new SqlLiteDbHelper(this);
			dbHelper.openDataBase();
			ramayankandArrayList = dbHelper.Get_SundarkandDetails();
			if (ramayankandArrayList!=null && ramayankandArrayList.size()!=0)
			{
				for (j = 0; j < ramayankandArrayList.size(); j++)
				{
					ramayankand_list = ramayankandArrayList.get(j);
					ramayankandlist_id.add(ramayankand_list.getId());
					ramayankandlist_name.add(ramayankand_list.getTittle());
					ramayankandlist_detail.add(ramayankand_list.getDetail());
				}
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.contents_list, ramayankandlist_name);
				listView.setAdapter(arrayAdapter);
			}
		}
		else if(chapterPosition==5){
			dbHelper= new SqlLiteDbHelper(this);
			dbHelper.openDataBase();
			ramayankandArrayList = dbHelper.Get_LankakandDetails();
			if (ramayankandArrayList!=null && ramayankandArrayList.size()!=0)
			{
				for (j = 0; j < ramayankandArrayList.size(); j++)
				{
					ramayankand_list = ramayankandArrayList.get(j);
					ramayankandlist_id.add(ramayankand_list.getId());
					ramayankandlist_name.add(ramayankand_list.getTittle());
					ramayankandlist_detail.add(ramayankand_list.getDetail());
				}
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.contents_list, ramayankandlist_name);
				listView.setAdapter(arrayAdapter);
			}
		}
		else if(chapterPosition==6){
			dbHelper= new SqlLiteDbHelper(this);
			dbHelper.openDataBase();
			ramayankandArrayList = dbHelper.Get_UttarkandDetails();
			if (ramayankandArrayList!=null && ramayankandArrayList.size()!=0)
			{
				for (j = 0; j < ramayankandArrayList.size(); j++)
				{
					ramayankand_list = ramayankandArrayList.get(j);
					ramayankandlist_id.add(ramayankand_list.getId());
					ramayankandlist_name.add(ramayankand_list.getTittle());
					ramayankandlist_detail.add(ramayankand_list.getDetail());
				}
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.contents_list, ramayankandlist_name);
				listView.setAdapter(arrayAdapter);
			}
		}
		else if(chapterPosition==7){
			dbHelper= new SqlLiteDbHelper(this);
			dbHelper.openDataBase();
			ramayankandArrayList = dbHelper.Get_AartiDetails();
			if (ramayankandArrayList!=null && ramayankandArrayList.size()!=0)
			{
				for (j = 0; j < ramayankandArrayList.size(); j++)
				{
					ramayankand_list = ramayankandArrayList.get(j);
					ramayankandlist_id.add(ramayankand_list.getId());
					ramayankandlist_name.add(ramayankand_list.getTittle());
					ramayankandlist_detail.add(ramayankand_list.getDetail());
				}
				ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.contents_list, ramayankandlist_name);
				listView.setAdapter(arrayAdapter);
			}
		}

		// Registered even when no adapter was set. The position argument is the row index, and it
		// indexes all three parallel lists the same way.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The extras are chapterName, id as an int, list_name and list_detail;
				// RamayankandExpanedActivity reads these same keys.
				Intent intent = new Intent(RamayankandActivity.this,RamayankandExpanedActivity.class);
				intent.putExtra("chapterName",chapterName);
				intent.putExtra("id",ramayankandlist_id.get(position));
				intent.putExtra("list_name",ramayankandlist_name.get(position));
				intent.putExtra("list_detail",ramayankandlist_detail.get(position));
				startActivity(intent);
				// Called right after startActivity so the new screen enters with the right_in and
				// left_out animations instead of the default transition.
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});


	}
}
