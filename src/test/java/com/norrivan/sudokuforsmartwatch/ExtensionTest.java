/*
 * Drives the extension through WatchHost the way a host would: registration, start on each screen
 * size, taps, swipes, a long press, pause, resume and stop. Frames are checked by their pixels,
 * chiefly by counting runs of blue line pixels along the middle row and by looking for the
 * open-digit colour. The player's board and its solution are read back from the log, so a test
 * first taps once and then works from those two grids.
 */
package com.norrivan.sudokuforsmartwatch;

import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import watchhost.WatchHost;

/**
 * Each job as a host runs it: intents through SudokuExtensionReceiver, frames read by their pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtensionTest {

	/**
	 * JUnit makes a new instance for each test, so every test starts with no frames, no screen
	 * states and no registration.
	 */
	private final WatchHost host = new WatchHost();

	private Bitmap frame() {
		// The latest frame the extension sent; this throws if no frame has come yet.
		return host.frames.get(host.frames.size() - 1);
	}

	private boolean line(int x) {
		// The blue of res/values/colors.xml, also where a thin line is blended with the white.
		int pixel = frame().getPixel(x, frame().getHeight() / 2);
		// White has equal blue and red, so it gives 0 and never counts as a line pixel.
		return Color.blue(pixel) - Color.red(pixel) > 64;
	}

	/** Runs of line pixels along the middle row: 10 on the full board, 4 in block view. */
	private int lines() {
		int runs = 0;
		for (int x = 0; x < frame().getWidth(); x++) {
			// A run is counted only at its first pixel, so a line two pixels wide still counts
			// once.
			if (line(x) && (x == 0 || !line(x - 1))) {
				runs++;
			}
		}
		return runs;
	}

	private boolean showsPlayerDigit() {
		int open = RuntimeEnvironment.getApplication().getColor(R.color.digit_open);
		for (int y = 0; y < frame().getHeight(); y++) {
			for (int x = 0; x < frame().getWidth(); x++) {
				// The colour must match exactly, so a blended edge pixel does not count.
				if (frame().getPixel(x, y) == open) {
					return true;
				}
			}
		}
		return false;
	}

	/** A tap in the middle of one third of the 128 x 128 screen, counted from 0 to 8 in reading order. */
	private void tap(int third) {
		// Action 2 is a press followed by a release; for example, third 4 gives (3 * 128 / 6, 3 *
		// 128 / 6) = (64, 64), and third 8 gives (106, 106).
		host.touch(2, (third % 3 * 2 + 1) * 128 / 6, (third / 3 * 2 + 1) * 128 / 6);
	}

	/** The player's board [0] and its solution [1], as GameScreen logs them on each tap. */
	private static int[][][] loggedBoards() {
		List<String> log = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SudokuExtensionService.LOG_TAG)) {
			log.add(item.msg);
		}
		// The nine lines before "Solution" are the rows of the player's board and the nine after
		// it are the rows of the solution, so row r of board 0 is at solution - 9 + r and row r of
		// board 1 is at solution + 1 + r.
		int solution = log.lastIndexOf("Solution");
		int[][][] boards = new int[2][9][9];
		for (int row = 0; row < 9; row++) {
			for (int board = 0; board < 2; board++) {
				String[] numbers = log.get(solution + row + (board == 0 ? -9 : 1)).split(" ");
				for (int column = 0; column < 9; column++) {
					boards[board][row][column] = Integer.parseInt(numbers[column]);
				}
			}
		}
		return boards;
	}

	@Test
	public void registrationTellsTheHostNameKeySettingsAndSizes() throws Exception {
		host.register();
		ContentValues registration = host.registration;
		assertEquals("Sudoku", registration.getAsString(RegistrationInformation.NAME));
		assertEquals(SudokuExtensionService.EXTENSION_KEY, registration.getAsString(RegistrationInformation.KEY));
		assertEquals("128x128 220x176", registration.getAsString(RegistrationInformation.CONTROL_SIZES));
		// The settings activity is built from the class name in the registration, so this checks
		// what was registered as well as that the activity starts.
		assertTrue(host.openSettings() instanceof SudokuPreferenceActivity);
	}

	private void startShowsTheFullBoard(int width, int height) {
		host.start(width, height);
		assertEquals(width, frame().getWidth());
		assertEquals(height, frame().getHeight());
		assertEquals(10, lines());
	}

	@Test
	public void firstWatchShowsTheFullBoard() {
		startShowsTheFullBoard(128, 128);
	}

	@Test
	public void secondWatchShowsTheBoardAt220x176AndItsCornerTapZooms() {
		startShowsTheFullBoard(220, 176);
		// The bottom-right pixel of the 220 x 176 screen lies inside a block, so a tap there zooms
		// in to the four-line block view.
		host.touch(2, 219, 175);
		assertEquals(4, lines());
	}

	@Test
	public void tapsZoomPickAndEnterSwipeReturnsLongPressRenews() {
		host.start(128, 128);
		// This tap only makes the boards appear in the log; the swipe below returns to the full
		// board before the real taps begin.
		tap(0);
		int[][][] boards = loggedBoards();
		int block = -1, fixed = -1, open = -1;
		// 41 givens can't fill or skip whole blocks only, so some block has both kinds of cell.
		while (fixed < 0 || open < 0) {
			block++;
			// Both indexes are reset for each block, so the loop stops only at a block that has
			// both a given and an open cell of its own.
			fixed = open = -1;
			for (int i = 0; i < 9; i++) {
				// Block b and cell i map to row b / 3 * 3 + i / 3 and column b % 3 * 3 + i % 3;
				// for example, block 5, cell 7 gives row 5, column 7.
				if (boards[0][block / 3 * 3 + i / 3][block % 3 * 3 + i % 3] == 0) {
					open = i;
				} else {
					fixed = i;
				}
			}
		}
		host.send(new Intent(ACTION_SWIPE));
		tap(block);
		assertEquals(4, lines());
		assertFalse(showsPlayerDigit());
		int shown = host.frames.size();
		tap(fixed);
		// A tap on a given draws no new frame.
		assertEquals(shown, host.frames.size());
		tap(open);
		assertEquals(6, lines());
		// Digit d sits in third d - 1, so a solution of 7 is entered by tapping third 6, the
		// lower-left one.
		tap(boards[1][block / 3 * 3 + open / 3][block % 3 * 3 + open % 3] - 1);
		assertEquals(4, lines());
		assertTrue(showsPlayerDigit());
		host.send(new Intent(ACTION_SWIPE));
		assertEquals(10, lines());
		Bitmap board = frame();
		// A long press keeps the full board with its 10 lines but draws a frame that differs from
		// the one before.
		host.touch(1, 60, 60);
		assertEquals(10, lines());
		assertFalse(board.sameAs(frame()));
	}

	/** Enters each right digit, block by block, from the full board. */
	private void solve() {
		tap(0);
		int[][][] boards = loggedBoards();
		host.send(new Intent(ACTION_SWIPE));
		for (int block = 0; block < 9; block++) {
			boolean zoomed = false;
			for (int i = 0; i < 9; i++) {
				int row = block / 3 * 3 + i / 3, column = block % 3 * 3 + i % 3;
				if (boards[0][row][column] == 0) {
					// A block is zoomed into only if it has an open cell, and the swipe back is
					// sent only then, so a block of givens costs no taps.
					if (!zoomed) {
						tap(block);
						zoomed = true;
					}
					tap(i);
					tap(boards[1][row][column] - 1);
				}
			}
			if (zoomed) {
				host.send(new Intent(ACTION_SWIPE));
			}
		}
	}

	@Test
	public void lastRightDigitShowsSolvedThenANewPuzzleUnlessStopped() throws Exception {
		host.start(128, 128);
		solve();
		// After the last right digit, the frame has no line runs and a black top-left pixel.
		assertEquals(0, lines());
		assertEquals(Color.BLACK, frame().getPixel(0, 0));
		// WatchHost sleeps for real time and then advances the main looper by the same amount, so
		// frames posted with a delay are drawn before the check.
		host.waitForFrames(3500);
		assertEquals(10, lines());
		solve();
		host.send(new Intent(ACTION_STOP));
		// The log is counted after the stop, so an equal count after the wait shows that nothing
		// the extension had posted logged anything once it was stopped.
		int logged = ShadowLog.getLogsForTag(SudokuExtensionService.LOG_TAG).size();
		host.waitForFrames(3500);
		assertEquals(logged, ShadowLog.getLogsForTag(SudokuExtensionService.LOG_TAG).size());
	}

	@Test
	public void resumeShowsTheFrameAgainAndStopEndsTheControl() {
		host.start(128, 128);
		host.send(new Intent(ACTION_PAUSE));
		Bitmap shown = frame();
		int frames = host.frames.size(), states = host.screenStates.size();
		host.send(new Intent(ACTION_RESUME));
		// Resume sends exactly one frame, identical in pixels to the one shown before the pause,
		// and one screen state of 2.
		assertEquals(frames + 1, host.frames.size());
		assertTrue(shown.sameAs(frame()));
		assertEquals(states + 1, host.screenStates.size());
		assertEquals(2, (int) host.screenStates.get(states));
		host.send(new Intent(ACTION_STOP));
		tap(0);
		// After the stop, the service keeps no control for this host, so the tap draws nothing.
		assertEquals(frames + 1, host.frames.size());
	}
}
