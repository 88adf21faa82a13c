/*
 * Holds the arithmetic between a playback position in milliseconds and a seek bar progress from 0
 * to 100.
 */
package com.eldabex.ramayan.app;

/**
 * Converts between a player position in milliseconds and the seek bar's 0 to 100 progress.
 */
public class Utilities
{
	/** The share of totalDuration that currentDuration has reached, from 0 to 100. */
	public int getProgressPercentage(long currentDuration, long totalDuration)
	{
		// Worked number: 5050 of 10000 gives 50.5, which is truncated to 50.
		return (int) (100.0 * currentDuration / totalDuration);
	}

	/** The player position in milliseconds for a progress of 0 to 100. */
	public int progressToTimer(int progress, int totalDuration)
	{
		// The long cast keeps the product from overflowing int. Worked number: 80 × 10000 / 100 =
		// 8000.
		return (int) ((long) progress * totalDuration / 100);
	}
}
