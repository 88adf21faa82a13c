/*
 * Splash screen. On Lollipop and later it lets the layout extend under the status bar, colors that
 * bar and hides it. After 3000 ms it opens RamayanChapterNameActivity with a slide transition and
 * finishes itself.
 */
package com.eldabex.ramayan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

public class SampurnaRamayanFirstScreen extends Activity
{
	private Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setStatusBarColor needs API 21; older devices show the layout with the default window
		// decoration.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimaryDark));
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.activity_janmashtami_first_screen);
		handler.postDelayed(new Runnable()
								  {
									  @Override
									  public void run()
									  {
										  Intent i = new Intent(SampurnaRamayanFirstScreen.this, RamayanChapterNameActivity.class);
										  startActivity(i);
										  overridePendingTransition(R.anim.right_in,R.anim.left_out);
										  // Finishing removes the splash from the back stack, so
										  // pressing back on the chapter list does not return
										  // here.
										  finish();
									  }
								  }, 3000
		);
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Back before the delay ends destroys the splash, so the chapter list must not open after it.
		handler.removeCallbacksAndMessages(null);
	}
}
