/*
 * Runs a sudoku game on the inherited canvas through three board states. FULL shows all 81 cells
 * and a tap picks one of nine 3x3 blocks; CELL shows that block enlarged, and a tap on a non-fixed
 * cell opens a 3x3 digit picker (PICKER); a tap there writes the digit and returns to CELL. A
 * swipe returns to FULL and a long press starts a new puzzle. Each puzzle comes from Generator and
 * is solved once by Solver; after every entry the board is compared with that solution, and a
 * match shows "Solved!" and starts a new game 3000 ms later.
 */
package com.norrivan.sudokuforsmartwatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.norrivan.sudokuforsmartwatch.game.CellState;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

public class GameScreen extends AbstractSmartWatchScreen {

	private int cellCount;


	private float cellOffsetX;

	private float cellOffsetY;

	private Paint textPaint;

	private GameState mGameState;
	private Paint mClosedDigitPaint;
	private Paint mOpenDigitPaint;
	private Paint mLinePaint;


	private Paint mPickerDigitPaint;
	private Paint mPickerBGPaint;
	private Paint mResultPaint;
	private Bitmap mTickBitmap;
	private Bitmap mCrossBitmap;

	private Board mBoard;
	/**
	 * Index 0 to 2 of the 3x3 block shown in the CELL view, together with currentBlockColumn.
	 */
	private int currentBlockRow;
	private int currentBlockColumn;

	private CellState currentTurn;

	private Cell[] subsegment;

	private int[][] mCells;

	private int[][] mCellMappings;

	private int minDim;

	private BoardState mBoardState;

	private int moveCount;

	private int pickingColumn;

	/**
	 * Row and column 0 to 2 of the chosen cell inside the current block.
	 */
	private int pickingRow;

	private int pickedNumber;
	private int mBoardWidth;
	private int mBoardHeight;
	private int mCellWidth;
	private int mCellHeight;
	private Board solution;
	private int mPaddingX;
	private int mPaddingY;
	private Runnable mNewGameRunnable;

	public GameScreen(Context context) {
		super(context);

	}

	@Override
	public void onCreate() {
		// The canvas must exist before init, because init ends in reset, which draws.
		super.onCreate();

		init();
	}

	@Override
	public void onTouch(ControlTouchEvent event) {
		// 2: touch released, 1: long press
		if (event.getAction() == 2) {
			// The screen is cut into thirds: with width 128, x = 100 and x = 127 give column 2.
			final int col = event.getX()
					* 3 / SCREEN_WIDTH;
			final int row = event.getY()
					* 3 / SCREEN_HEIGHT;
			onCellClicked(row, col);
		}
		else if (event.getAction() == 1) {
			// A long press throws away the current board and generates a new puzzle.
			reset();
		}

		if (mGameState != GameState.PLAYING)
			return;
	}

	@Override
	public void onSwipe(int direction) {
		super.onSwipe(direction);
		// From CELL or PICKER a swipe goes back to the whole board; in PICKER this closes the
		// picker without setting a number.
		if (mBoardState != BoardState.FULL) {
			mBoardState = BoardState.FULL;
			drawCells();
		}
	}
	/**
	 * Row and column are the tapped third of the screen, 0 to 2; what they select depends on the
	 * board state.
	 */
	private void onCellClicked(int row, int column) {

		if (mBoardState == BoardState.FULL) {
			mBoardState = BoardState.CELL;
			currentBlockRow = row;
			currentBlockColumn = column;
			drawCells();
		} else if (mBoardState == BoardState.CELL) {
			pickingColumn = column;
			pickingRow = row;
			// Block row 1 with picked row 2 gives board row 5.
			Cell cell = mBoard.getCell(currentBlockRow
					* 3 + pickingRow, currentBlockColumn * 3 + pickingColumn);
			
			// Taps on fixed cells are ignored and the state stays CELL.
			if (! cell.isFixed()) {
				drawPicker();
				mBoardState = BoardState.PICKER;
			}			
		} else {
			mBoard.printBoard();
			// Matches the picker layout: a tap at row 2, column 0 gives 7.
			pickedNumber = row * 3 + column + 1;
			
			

			Log.d(SudokuExtensionService.LOG_TAG, "Setting : " + currentBlockColumn * 3 + "|" + pickingColumn + "|" + currentBlockRow  * 3 + "|" + pickingRow + "|" + pickedNumber);
			
			mBoard.setCell(
					currentBlockRow * 3 + pickingRow,
					currentBlockColumn * 3 + pickingColumn, pickedNumber, false);
			mBoardState = BoardState.CELL;
			drawCells();
			mBoard.printBoard();
			// Runs after drawCells so a solved result paints over the grid.
			checkIsSolved();
		}
		
		mBoard.printBoard();
		Log.d(SudokuExtensionService.LOG_TAG, "Solution");
		solution.printBoard();
		
	}


	private void checkIsSolved() {
		if (mBoard.equals(solution)) {
			drawResult();
		}
	}

	private void drawResult() {
		mBoardState = BoardState.FULL;
		mCanvas.drawColor(Color.BLACK);
		// With height 128 the text size is 32 and the baseline sits at 80, roughly centring the
		// text vertically.
		mCanvas.drawText("Solved!", SCREEN_WIDTH / 2, SCREEN_HEIGHT / 2 + mResultPaint.getTextSize() / 2, mResultPaint);
		// newGame runs on the listener's handler after 3000 ms, in turn with touches; onDestroy
		// removes it.
		mNewGameRunnable = new Runnable() {

			@Override
			public void run() {
				newGame();
			}
		};
		mListener.getHandler().postDelayed(mNewGameRunnable, 3000);
		onDraw();
	}

	@Override
	public void onDestroy() {
		// Removed before super.onDestroy, which clears the listener that holds the handler.
		mListener.getHandler().removeCallbacks(mNewGameRunnable);
		super.onDestroy();
	}

	protected void newGame() {
		reset();
	}

	/**
	 * On a 128 pixel screen the picker is 115 pixels wide at x 6, with cells 38 pixels wide.
	 */
	private void drawPicker() {
		int pickerWidth = 90 * (SCREEN_WIDTH) / 100;
		int pickerHeight = 90 * (SCREEN_HEIGHT) / 100;


		int pickerX =  (SCREEN_WIDTH - pickerWidth) / 2;
		int pickerY = (SCREEN_HEIGHT - pickerHeight) / 2;

		int pickerCellWidth = pickerWidth / 3;
		int pickerCellHeight = pickerHeight / 3;

		RectF rectF = new RectF(pickerX, pickerY, pickerX + pickerWidth, pickerY + pickerHeight);
		mCanvas.drawRoundRect(rectF, 5, 5, mPickerBGPaint);		
		mPickerDigitPaint.setTextSize(pickerCellHeight);
		// Four lines each way bound three cells; digits are drawn only while i is below 3.
		for (int i = 0; i < 4; i++) {
			mCanvas.drawLine(rectF.left, rectF.top + i * pickerCellHeight, rectF.right, rectF.top + i * pickerCellHeight, mLinePaint);
			mCanvas.drawLine(rectF.left + i * pickerCellWidth, rectF.top, rectF.left + i * pickerCellWidth, rectF.bottom, mLinePaint);

			// The picker is only drawn from the CELL view, where cellCount is 3, so this draws
			// three rows of digits.
			for (int j = 0; j < cellCount; j++) {
				if (i < 3)
					mCanvas.drawText(j * 3 + i + 1 + "", pickerX + pickerCellWidth * i + pickerCellWidth * 0.5f,pickerY + j * pickerCellHeight + pickerCellHeight * 0.85f ,mPickerDigitPaint);
			}
		}
		onDraw();
	}

	private enum BoardState {
		FULL, CELL, PICKER, 
	}

	public enum GameState {
		PLAYING, GAME_OVER;
	}

	private void init() {
		mCells = new int[3][3];
		mCellMappings = new int[3][3];
		mCellWidth = SCREEN_WIDTH / 9;
		mCellHeight = SCREEN_HEIGHT / 9;

		mBoardWidth = mCellWidth * 9;
		mBoardHeight = mCellHeight * 9;

		mPaddingX = (SCREEN_WIDTH - mBoardWidth) / 2;
		mPaddingY = (SCREEN_HEIGHT - mBoardHeight) / 2;

		mResultPaint = new Paint();
		mResultPaint.setColor(0xFFFFFFFF);
		mResultPaint.setTextAlign(Paint.Align.CENTER);
		mResultPaint.setTextSize(SCREEN_HEIGHT * 0.25f);
		mResultPaint.setAntiAlias(true);

		mPickerBGPaint = new Paint();
		mPickerBGPaint.setColor(0xFF000000);

		mPickerDigitPaint = new Paint();
		mPickerDigitPaint.setColor(0xFFFFFFFF);
		mPickerDigitPaint.setAntiAlias(true);
		mPickerDigitPaint.setTextAlign(Paint.Align.CENTER);

		mLinePaint = new Paint();
		mLinePaint.setColor(mContext.getResources().getColor(R.color.border));

		mOpenDigitPaint = new Paint();
		mOpenDigitPaint.setColor(mContext.getResources().getColor(R.color.digit_open));
		mOpenDigitPaint.setTextAlign(Paint.Align.CENTER);
		mOpenDigitPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		
		mClosedDigitPaint = new Paint();
		mClosedDigitPaint.setColor(mContext.getResources().getColor(R.color.digit_fixed));
		mClosedDigitPaint.setTextAlign(Paint.Align.CENTER);
		mClosedDigitPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// Draws the first puzzle once all paints exist.
		reset();
	}

	
	private void generate() {
		Generator generator = new Generator();
		generator.generateBoard(1);
		mBoard = generator.getBoard();
		mBoard.printBoard();
	}

	/**
	 * Solves a separate Board built from mBoard with copy and reset, and keeps the solver's board
	 * as the target that checkIsSolved compares against.
	 */
	private void getSolution() {
		Board solveBoard = new Board();
		solveBoard.copy(mBoard);
		solveBoard.reset();
		Solver solver = new Solver(solveBoard);
		solver.solveBoard();
		solution = solver.getBoard();
	}

	/**
	 * The solution is computed before drawing, so checkIsSolved compares against the new puzzle.
	 */
	private void reset() {
		Log.d(SudokuExtensionService.LOG_TAG, "Reset");
		mBoardState = BoardState.FULL;
		generate();
		getSolution();
		drawCells();
	}

	private void drawCells() {
		// With 128 pixels the full view gets 14 pixel cells, a 126 pixel board and 1 pixel
		// padding; the block view gets 42 pixel cells with the same padding.
		cellCount = (mBoardState == BoardState.FULL) ? 9 : 3;
		
		
		mCellWidth = SCREEN_WIDTH / cellCount;
		mCellHeight = SCREEN_HEIGHT / cellCount;

		mBoardWidth = mCellWidth * cellCount;
		mBoardHeight = mCellHeight * cellCount;

		mPaddingX = (SCREEN_WIDTH - mBoardWidth) / 2;
		mPaddingY = (SCREEN_HEIGHT - mBoardHeight) / 2;

		// Digit size follows cell height, so block view digits are three times larger than in the
		// full view.
		mOpenDigitPaint.setTextSize(mCellHeight);
		mClosedDigitPaint.setTextSize(mCellHeight);
		
		
		mCanvas.drawColor(mContext.getResources().getColor(R.color.background));
		drawGrid();
		drawDigits();
		onDraw();
	}

	private void drawDigits() {
		for (int col = 0; col < cellCount; col++) {
			for (int row = 0; row < cellCount; row++) {
				Cell cell = null;
				if (mBoardState == BoardState.FULL) {
					cell = mBoard.getCell(row, col);
				} else {
					// In the block view the loop indices are offsets inside the current block.
					cell = mBoard.getCell(currentBlockRow * 3 + row, currentBlockColumn * 3 + col);
				}

				// A number of 0 marks an empty cell and draws nothing; fixed cells use the fixed
				// digit colour.
				if (cell.getNumber() != 0) {
					mCanvas.drawText(cell.toString(), mPaddingX + col * mCellWidth + 0.5f * mCellWidth, mPaddingY + row * mCellHeight + 0.85f * mCellHeight, cell.isFixed() ? mClosedDigitPaint : mOpenDigitPaint);
				}
			}
		}
	}

	private void drawGrid() {
		for (int i = 0; i <= cellCount; i++) {
			if (i % 3 == 0) {				
				mLinePaint.setStrokeWidth(2);						
			} else {
				mLinePaint.setStrokeWidth(1);
			}
			mCanvas.drawLine(mPaddingX + i * mCellWidth, mPaddingY, mPaddingX + i * mCellWidth, mPaddingY + mBoardHeight, mLinePaint);
			mCanvas.drawLine(mPaddingX, mPaddingY + i * mCellHeight, mPaddingX + mBoardWidth, mPaddingY + i * mCellHeight, mLinePaint);
		}

	}



}
