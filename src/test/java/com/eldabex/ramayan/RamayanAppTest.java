/*
 * Drives the app with Robolectric the way a user would: from the launch intent, through the splash
 * delay and the chapter list, into chapter entries and the Aarti player. Helpers start activities
 * from captured intents and tap list rows. They advance the paused main looper by exact
 * milliseconds so timed steps can be checked. Expected titles are read straight from the copied
 * database.
 */
package com.eldabex.ramayan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Walks the app from its launcher entry, as a user does. */
@RunWith(RobolectricTestRunner.class)
public class RamayanAppTest
{
	/**
	 * Expected card titles, by card index.
	 */
	private static final String[] CHAPTERS = {"बालकाण्ड", "अयोध्याकाण्ड", "अरण्यकाण्ड", "किष्किन्धाकाण्ड",
			"सुन्दरकाण्ड", "लंकाकाण्ड", "उत्तरकाण्ड", "आरती"};
	/**
	 * Table names parallel to CHAPTERS: index i of each refers to the same chapter.
	 */
	private static final String[] TABLES = {"balkand", "Ayodhyakand", "AranyaKand", "KishkindhaKand",
			"SunderKand", "LankaKand", "UttarKand", "Aarti"};

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void launchShowsSplashThenChapterList() throws Exception
	{
		Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
		assertTrue(splash instanceof SampurnaRamayanFirstScreen);
		// At 2900 ms nothing has started yet; the next 100 ms, reaching 3000 ms, must start the
		// chapter list.
		idle(2900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(100);
		Activity chapters = start(shadowOf(splash).getNextStartedActivity()).get();
		assertTrue(chapters instanceof RamayanChapterNameActivity);
		assertTrue(splash.isFinishing());
		assertEquals(8, ((RecyclerView) chapters.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
	}

	@Test
	public void chapterListOpensTappedChapter() throws Exception
	{
		Activity chapters = chapterList();
		RecyclerView recyclerView = chapters.findViewById(R.id.recyclerView);
		for (int position = 0; position < CHAPTERS.length; position++)
		{
			assertEquals(CHAPTERS[position], rowTitle(recyclerView, position));
		}

		// Card index 5 matches LankaKand in TABLES.
		Activity chapter = tapChapter(chapters, 5);
		assertEquals("लंकाकाण्ड", ((TextView) chapter.findViewById(R.id.textTitle)).getText().toString());
		assertEquals(tableTitles("LankaKand"), listTitles(chapter));
	}

	@Test
	public void databaseIsCopiedFromAssetsOnlyOnce()
	{
		// Each test begins with no copied database file.
		assertFalse(context.getDatabasePath("SampurnRamayanDB.db").exists());
		SQLiteDatabase db = new SqlLiteDbHelper(context).openDataBase();
		assertTrue(context.getDatabasePath("SampurnRamayanDB.db").exists());
		// Rows are deleted from the copy. If a later open copied from assets again,
		// Get_BalkandDetails would not come back empty.
		db.delete("balkand", null, null);
		db.close();

		new SqlLiteDbHelper(context).openDataBase().close();
		assertTrue(new SqlLiteDbHelper(context).Get_BalkandDetails().isEmpty());
	}

	@Test
	public void eachChapterListsItsOwnTableAndOpensAnEntry() throws Exception
	{
		Activity chapters = chapterList();
		for (int position = 0; position < TABLES.length; position++)
		{
			Activity chapter = tapChapter(chapters, position);
			assertEquals(CHAPTERS[position], ((TextView) chapter.findViewById(R.id.textTitle)).getText().toString());
			assertEquals(tableTitles(TABLES[position]), listTitles(chapter));
		}

		// Entry index 1 of chapter 1 must carry id 2, that row's title and detail, and the chapter
		// name.
		Intent entry = tapEntry(tapChapter(chapters, 1), 1);
		assertEquals("अयोध्याकाण्ड", entry.getStringExtra("chapterName"));
		assertEquals(2, entry.getIntExtra("id", 0));
		assertEquals(tableTitles("Ayodhyakand").get(1), entry.getStringExtra("list_name"));
		assertEquals("कैकेयी के वरदान से श्रीराम चौदह वर्ष के लिए वन को गए।", entry.getStringExtra("list_detail"));
	}

	@Test
	public void entryShowsItsTextWithoutAudioOutsideAarti() throws Exception
	{
		Activity entry = start(tapEntry(tapChapter(chapterList(), 0), 0)).get();
		// An entry screen shows the app name as its title, not the chapter name.
		assertEquals(context.getString(R.string.app_name), ((TextView) entry.findViewById(R.id.textTitle)).getText().toString());
		assertEquals("अयोध्या में राजा दशरथ के घर श्रीराम का जन्म हुआ।",
				((TextView) entry.findViewById(R.id.textView)).getText().toString());
		assertEquals(View.GONE, entry.findViewById(R.id.bottom_btn).getVisibility());
	}

	@Test
	public void aartiScrollHeightFollowsExactScreenSize() throws Exception
	{
		String[] qualifiers = {"w480dp-h800dp", "w1080dp-h1920dp", "w800dp-h480dp"};
		// Expected scroll heights per qualifier, by index: 480×800 gives 550, 1080×1920 gives
		// 1000, and the landscape 800×480 gives 900.
		int[] heights = {550, 1000, 900};
		for (int i = 0; i < qualifiers.length; i++)
		{
			// Qualifiers must be set before the activity is built, so they apply to its layout.
			RuntimeEnvironment.setQualifiers(qualifiers[i] + "-mdpi");
			Activity entry = start(tapEntry(tapChapter(chapterList(), 7), 0)).get();
			assertEquals(heights[i], entry.findViewById(R.id.scrollView).getLayoutParams().height);
			assertEquals(View.VISIBLE, entry.findViewById(R.id.bottom_btn).getVisibility());
		}
	}

	@Test
	public void aartiPlaysPausesResumesAndSeeksItsClip() throws Exception
	{
		// Registers a 10000 ms clip with no preparation delay for the raw resource, so the shadow
		// player can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.ramayanji),
				new ShadowMediaPlayer.MediaInfo(10000, 0));
		Intent intent = tapEntry(tapChapter(chapterList(), 7), 0);
		assertEquals("श्रीरामायणजी की आरती", intent.getStringExtra("list_name"));
		ActivityController<? extends Activity> controller = start(intent);
		RamayankandExpanedActivity entry = (RamayankandExpanedActivity) controller.get();
		SeekBar seekBar = entry.findViewById(R.id.seekBar1);
		assertEquals(View.GONE, seekBar.getVisibility());

		entry.findViewById(R.id.media_play).performClick();
		assertFalse(entry.findViewById(R.id.media_play).isEnabled());
		assertTrue(entry.findViewById(R.id.media_pause).isEnabled());
		assertEquals(View.VISIBLE, seekBar.getVisibility());
		assertEquals(R.raw.ramayanji, shadowOf(entry.mMediaPlayer).getSourceResId());
		// After 5050 ms of play, progress is 5050 / 10000 × 100, truncated to 50.
		idle(5050);
		assertEquals(50, seekBar.getProgress());

		entry.findViewById(R.id.media_pause).performClick();
		// Two seconds while paused must not move the position.
		idle(2000);
		assertEquals(5050, entry.mMediaPlayer.getCurrentPosition());
		entry.findViewById(R.id.media_play).performClick();
		// Progress is restored at once on resume, before the looper runs.
		assertEquals(50, seekBar.getProgress());
		idle(0);
		assertTrue(entry.mMediaPlayer.isPlaying());
		assertEquals(5050, entry.mMediaPlayer.getCurrentPosition());

		// Progress 80 of a 10000 ms clip must seek to 80 × 10000 / 100 = 8000 ms.
		seekBar.setProgress(80);
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		idle(0);
		assertEquals(8000, entry.mMediaPlayer.getCurrentPosition());

		MediaPlayer player = entry.mMediaPlayer;
		// Tearing down the activity must release the player to END and clear the field.
		controller.pause().stop().destroy();
		assertNull(entry.mMediaPlayer);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		// Lets any posted updates run after destroy.
		idle(1000);

		// With a different list_name, pressing play creates no player.
		entry = (RamayankandExpanedActivity) start(intent.putExtra("list_name", "अन्य आरती")).get();
		entry.findViewById(R.id.media_play).performClick();
		idle(1000);
		assertNull(entry.mMediaPlayer);
	}

	private Activity chapterList() throws Exception
	{
		Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
		// 3000 ms is enough for the splash delay to start the chapter list.
		idle(3000);
		return start(shadowOf(splash).getNextStartedActivity()).get();
	}

	private static Activity tapChapter(Activity chapters, int position) throws Exception
	{
		row(chapters.findViewById(R.id.recyclerView), position).performClick();
		return start(shadowOf(chapters).getNextStartedActivity()).get();
	}

	private static Intent tapEntry(Activity chapter, int position)
	{
		ListView listView = chapter.findViewById(R.id.ramayankand_listview);
		// The row's view is null and its id equals its position.
		listView.performItemClick(null, position, position);
		return shadowOf(chapter).getNextStartedActivity();
	}

	private static String rowTitle(RecyclerView recyclerView, int position)
	{
		return ((TextView) row(recyclerView, position).findViewById(R.id.titleText)).getText().toString();
	}

	/** Scrolls the chapter card at position into view and returns it. */
	private static View row(RecyclerView recyclerView, int position)
	{
		// Scrolling and idling bind the holder; otherwise findViewHolderForAdapterPosition can
		// return null for an off-screen row.
		recyclerView.scrollToPosition(position);
		idle(0);
		return recyclerView.findViewHolderForAdapterPosition(position).itemView;
	}

	private static List<String> listTitles(Activity chapter)
	{
		ListView listView = chapter.findViewById(R.id.ramayankand_listview);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < listView.getAdapter().getCount(); i++)
		{
			titles.add((String) listView.getAdapter().getItem(i));
		}
		return titles;
	}

	private List<String> tableTitles(String table)
	{
		List<String> titles = new ArrayList<>();
		// Reads the copied file directly, so a helper must already have copied the database, as
		// starting the chapter list does.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("SampurnRamayanDB.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("SELECT title FROM " + table, null);
		while (cursor.moveToNext())
		{
			titles.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return titles;
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<? extends Activity> start(Intent intent) throws Exception
	{
		// Resolves the activity class named in the intent's component.
		Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, resume and the visible step; the idle that follows flushes
		// work they posted.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, intent).setup();
		idle(0);
		return controller;
	}

	private static void idle(long millis)
	{
		// Advances the paused main looper's clock by millis, running every message that falls due
		// in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
