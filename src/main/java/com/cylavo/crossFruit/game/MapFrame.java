/*
 * Game board made of a grid of ElementState cells, the Fruit sprites drawn over them, and the
 * touch handling that clears lines. The constructor sets runLength and lineCount from the level.
 * It fills the grid from LevelBoards or by random generation until some row or column holds
 * runLength fruit. It then creates one Fruit per FILL cell and registers for touches. A drag marks
 * the FILL cells it passes as SELECT. On release, a straight drag whose range holds exactly
 * runLength fruit empties that range, and the Fruit sprites, which poll matrix, fly off.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;

import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.TouchListener;
import talroVel.basic.TransformLayer;
import talroVel.extend.RandomUtil;
import talroVel.extend.TouchEvent;

import java.util.LinkedList;

/**
 * 游戏面板
 */
public final class MapFrame extends TransformLayer implements TouchListener {
	/**
	 * matrix is indexed [row][col]. The row count comes from gridSize.y and the column count from
	 * gridSize.x.
	 */
	private final int rowCount = PositionConfig.gridSize.y;
	private final int colCount = PositionConfig.gridSize.x;

	/**
	 * Number of fruit a dragged line must hold to be cleared; also the number of fruit in each
	 * generated line.
	 */
	private int runLength;
	/**
	 * Number of lines that generateRandomFruit builds.
	 */
	private int lineCount;

	/**
	 * Cell where the current touch went down; set to -1 once the touch ends.
	 */
	private int selectRow;
	private int selectCol;

	/**
	 * Cell where the touch was released; reset to -1 after it is handled.
	 */
	private int touchRow;
	private int touchCol;

	public ElementState[][] matrix; // 二维数组
	/**
	 * One entry per generated line holding the two end cells of its segment, with Point.x as the
	 * row and Point.y as the column. It is cleared on every generation attempt.
	 */
	public LinkedList<Pair<Point, Point>> pairs; // 数据对

	public MapFrame(BasicGame game, int levelId, boolean isRandom) {
		super(game, ElfType.MEDIUM_SHOT, PositionConfig.screenSize.x,
				PositionConfig.screenSize.y);
		matrix = new ElementState[rowCount][colCount];
		pairs = new LinkedList<Pair<Point, Point>>();
		// Run sizes must be set first, because generation and the move check both read them. Level
		// data is used only when isRandom is false and levelId is within the hand-made layouts. A
		// loaded layout with no move, and every random board, is regenerated until some row or
		// column holds runLength fruit.
		initPlayArg(levelId);
		clearMatrix();
		// Level ids are 1-based, so a levelId equal to levels.length selects the last layout.
		if ((!isRandom) && levelId <= LevelBoards.levels.length) {
			fillFruitWithLevelData(levelId);
		}
		while (this.hasNoMoreMoves()) {
			generateRandomFruit();
		}
		placeFruits();
		game.addTouchListener(this, ElfType.AREA);
	}

	/**
	 * 判断该位置是否在格子矩阵内部
	 */
	private boolean isInGrid(int row, int col) {
		return row >= 0 && row < this.rowCount && col >= 0 && col < this.colCount;
	}

	/**
	 * 计算列坐标索引对应的x值
	 */
	protected static float columnCenterX(int col) {
		// This is the center of column col. For example, col 2 gives boardOrigin.x + 2.5 *
		// cellSize.x.
		return PositionConfig.boardOrigin.x + PositionConfig.cellSize.x
				* (0.5f + col);
	}

	/**
	 * 根据Y坐标计算行索引
	 */
	private static int rowAt(float y) {
		// The int cast truncates toward zero, so any y from one cell above the origin to one cell
		// below it gives row 0. Only a point a full cell or more above the origin gives a negative
		// row, which isInGrid rejects.
		return (int) ((y - PositionConfig.boardOrigin.y) / PositionConfig.cellSize.y);
	}

	/**
	 * 计算第几行的中心Y坐标
	 */
	protected static float rowCenterY(int row) {
		// Mirror of columnCenterX: row 0 gives boardOrigin.y + 0.5 * cellSize.y.
		return PositionConfig.boardOrigin.y + PositionConfig.cellSize.y
				* (0.5f + row);
	}

	/**
	 * 根据X坐标计算列索引
	 */
	private static int columnAt(float x) {
		// Truncates toward zero in the same way as rowAt, along x.
		return (int) ((x - PositionConfig.boardOrigin.x) / PositionConfig.cellSize.x);
	}

	/**
	 * 获取关卡数据中指定等级的地图内容，并填入到地图中
	 * 
	 * @param levelIndex
	 *            等级索引值
	 */
	private void fillFruitWithLevelData(int levelIndex) {
		// Turns the 1-based id into an index into LevelBoards.levels; a 1 in the layout marks a
		// fruit, and any other value marks an empty cell.
		levelIndex--;
		for (int row = 0; row < rowCount; row++) { // 行
			for (int column = 0; column < colCount; column++) { // 列
				if (LevelBoards.levels[levelIndex][row][column] == 1) {
					matrix[row][column] = ElementState.FILL;
				} else {
					matrix[row][column] = ElementState.EMPTY;
				}
			}
		}
	}

	/**
	 * 初始化游戏参数
	 */
	private void initPlayArg(int levelIndex) {
		// For example, level 23 gives runLength 22 / 10 + 2 = 4 and lineCount 22 % 10 + 2 = 4.
		// Level 1 gives 2 and 2, and level 40 gives 5 and 11.
		if (levelIndex <= 40) {
			runLength = (levelIndex - 1) / 10 + 2;
			lineCount = (levelIndex - 1) % 10 + 2;
		} else {
			runLength = 5;
			lineCount = 12;
		}
		// Caps the total fruit at three quarters of the cells. On a 36-cell grid the cap is 27, so
		// runLength 5 with 12 lines drops to 5 lines.
		while (lineCount * runLength > colCount * rowCount * 0.75) {
			lineCount--;
		}
	}

	/** 获取行索引值 */
	private int getRowIndex(int row) {
		// Clamps to the grid: -1 gives 0, and rowCount gives rowCount - 1.
		if (row < 0) {
			return 0;
		} else if (row >= rowCount) {
			return rowCount - 1;
		} else {
			return row;
		}
	}

	/** 获取列索引值 */
	private int getColIndex(int col) {
		if (col < 0) {
			return 0;
		} else if (col >= colCount) {
			return colCount - 1;
		} else {
			return col;
		}
	}

	/**
	 * 放置果实
	 */
	private void placeFruits() {
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				if (matrix[row][col] == ElementState.FILL) {
					RandomUtil.next();
					Fruit fruit = new Fruit(game, this, ElfType.MEDIUM_SHOT,
							row, col);
					fruit.setScale(0.9f, 0.9f);
					addSprite(fruit);
				}
			}
		}
	}

	/**
	 * 产生随机的果实
	 */
	private void generateRandomFruit() {
		// Builds lineCount lines, each with runLength fruit inside one empty row or column
		// segment. If any line fails 101 tries, the whole board restarts.
		ga: while (true) {
			pairs.clear();
			clearMatrix();

			// The local copy shadows the field and serves as the loop bound.
			for (int i = 0, lineCount = this.lineCount; i < lineCount; i++) {
				int count = 0;
				ho: while (true) {
					// After 101 failed picks for one line, the labelled continue restarts the
					// whole board and discards the lines already placed.
					if (count > 100) { // 控制次数，超出则重新生成
						continue ga;
					}
					// Picks a row line with odds colCount / (rowCount + colCount); 8 columns and 6
					// rows give 8/14.
					if (RandomUtil.chance((float) colCount
							/ (rowCount + colCount))) {
						int row = RandomUtil.getRandom().nextInt(rowCount);
						int minColumn = RandomUtil.randomInt(colCount);
						int maxColumn = RandomUtil.randomInt(colCount);
						// Orders the two ends. Equal ends stay equal, and the length check below
						// rejects them.
						if (minColumn >= maxColumn) {
							int t = minColumn;
							minColumn = maxColumn;
							maxColumn = t;
						}
						boolean suitable = true;

						// The whole segment, ends included, must be free of fruit, so a new line
						// never contains fruit from an earlier one.
						for (int k = minColumn; k <= maxColumn; k++) {
							if (matrix[row][k] == ElementState.FILL) {
								suitable = false;
								break;
							}
						}

						// Requires the ends to be at least runLength apart, so the segment has
						// runLength + 1 or more cells. With runLength 3, the ends must be 3 apart,
						// which spans four cells.
						if (!suitable || maxColumn - minColumn < runLength) {
							count++;
							continue ho;
						}
						for (int k = 0; k < runLength; k++) {
							int randomCol;
							// Retries until it lands on an empty cell. The loop ends because the
							// segment started empty and holds more cells than runLength.
							do {
								randomCol = minColumn
										+ RandomUtil.randomInt(maxColumn + 1
												- minColumn);
							} while (this.matrix[row][randomCol] != ElementState.EMPTY);
							this.matrix[row][randomCol] = ElementState.FILL;
						}
						this.pairs.addLast(new Pair<Point, Point>(new Point(
								row, minColumn), new Point(row,
								maxColumn)));

					} else {
						int randomCol = RandomUtil.getRandom().nextInt(colCount);
						
						int minRow = RandomUtil.randomInt(rowCount);
						int maxRow = RandomUtil.randomInt(rowCount);
						
						if (minRow >= maxRow) {
							int t = minRow;
							minRow = maxRow;
							maxRow = t;
						}
						boolean suitable = true;

						for (int k = minRow; k <= maxRow; k++) {
							if (matrix[k][randomCol] == ElementState.FILL) {
								suitable = false;
								break;
							}
						}
						// The same checks as the row branch, applied down column randomCol.
						if (suitable) {
							if (maxRow - minRow < runLength) {
								count++;
								continue ho;
							};
							for (int k = 0; k < runLength; k++) {
								int randomRow;
								do {
									randomRow = minRow
											+ RandomUtil.randomInt(maxRow + 1
													- minRow);
								} while (this.matrix[randomRow][randomCol] != ElementState.EMPTY);
								this.matrix[randomRow][randomCol] = ElementState.FILL;
							}
							this.pairs.addLast(new Pair<Point, Point>(new Point(
									minRow, randomCol), new Point(maxRow,
									randomCol)));
						} else {
							count++;
							continue ho;
						}
					}
					// Reached only after a line is placed; moves on to the next line.
					break ho;
				}
			}
			return;
		}
	}

	/**
	 * 清空地图
	 */
	private void clearMatrix() {
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				matrix[row][col] = ElementState.EMPTY;
			}
		}
	}

	public final boolean isTouchable() {
		return true;
	}

	public final boolean handleTouch(TouchEvent event) {
		float x = event.getX();
		float y = event.getY();
		int act = event.getAction();
		switch (act) {
		case MotionEvent.ACTION_DOWN: // 取得选点
			selectRow = rowAt(y);
			selectCol = columnAt(x);
			// The start cell is stored even when it lies off the board, so the release checks can
			// see that.
			if (this.isInGrid(rowAt(y), columnAt(x))) {
				if (matrix[rowAt(y)][columnAt(x)] == ElementState.FILL) {
					matrix[rowAt(y)][columnAt(x)] = ElementState.SELECT;
				}
			}
			return true;
		case MotionEvent.ACTION_MOVE: // 判断选点是否在矩阵内，若是则更改为选中状态
			// Each FILL cell the finger passes over becomes SELECT, so those fruit highlight
			// during the drag.
			if (this.isInGrid(rowAt(y), columnAt(x))) {
				if (matrix[rowAt(y)][columnAt(x)] == ElementState.FILL) {
					matrix[rowAt(y)][columnAt(x)] = ElementState.SELECT;
				}
			}
			return true;
		case MotionEvent.ACTION_UP: // 是否符合消除条件
			touchRow = rowAt(y);
			touchCol = columnAt(x);
			if (this.isInGrid(rowAt(y), columnAt(x))) {
				if (matrix[rowAt(y)][columnAt(x)] == ElementState.FILL) {
					matrix[rowAt(y)][columnAt(x)] = ElementState.SELECT;
				}
			}
			// Only straight drags clear anything, checking the same row first and then the same
			// column; a diagonal drag clears nothing.
			if (this.touchRow == this.selectRow) {
				if (this.touchRow < 0 || this.touchRow >= this.rowCount) {

				} else {
					// Clamped ends let a drag that starts or ends beside the board still cover the
					// edge cells.
					int x1 = this.getColIndex(this.selectCol);
					int x2 = this.getColIndex(this.touchCol);
					int minColumnIndex = x1 < x2 ? x1 : x2;
					int maxColumnIndex = x1 < x2 ? x2 : x1;
					// Counts fruit in the range, with gaps allowed. With runLength 3 and fruit at
					// columns 1, 3 and 4, a drag from column 1 to 5 counts 3 and empties columns 1
					// to 5. If column 2 also held fruit, the count would be 4 and nothing would
					// clear.
					int count = 0;
					for (int column = minColumnIndex; 
							column <= maxColumnIndex; column++) {
						if (matrix[this.touchRow][column] == ElementState.SELECT
								|| matrix[this.touchRow][column] == ElementState.FILL) {
							count++;
						}
					}
					if (count == runLength) { // 符合消除标准，则执行以下操作
						for (int column = minColumnIndex; 
								column <= maxColumnIndex; column++) {
							// Each Fruit sees its emptied cell on its next update and starts its
							// fly-off.
							matrix[this.touchRow][column] = ElementState.EMPTY;
						}
						this.game.getSoundPlayer().playSound(R.raw.pickupfruit);
					}
				}
			} else {
				if (this.touchCol == this.selectCol) {
					if (this.touchCol < 0 || this.touchCol >= colCount) {

					} else {
						int y1 = this.getRowIndex(this.selectRow);
						int y2 = this.getRowIndex(this.touchRow);
						int minRowIndex = y1 < y2 ? y1 : y2;
						int maxRowIndex = y1 < y2 ? y2 : y1;
						int count = 0;
						for (int row = minRowIndex; row <= maxRowIndex; row++) {
							if (matrix[row][this.touchCol] == ElementState.SELECT
									|| matrix[row][this.touchCol] == ElementState.FILL) {
								count++;
							}
						}
						if (count == runLength) {
							for (int row = minRowIndex; row <= maxRowIndex; row++) {
								matrix[row][this.touchCol] = ElementState.EMPTY;
							}
							this.game.getSoundPlayer().playSound(R.raw.pickupfruit);
						}
					}
				}
			}
			// Any SELECT cell left, from an unmatched drag or outside the cleared range, returns
			// to FILL so the next touch starts clean.
			for (int row = 0; row < rowCount; row++) {
				for (int col = 0; col < colCount; col++) {
					if (matrix[row][col] == ElementState.SELECT) {
						matrix[row][col] = ElementState.FILL;
					}
				}
			}
			touchCol = touchRow = -1;
			selectCol = selectRow = -1;
			return true;
		}
		// Other actions are not consumed and leave any SELECT cells as they are.
		return false;
	}

	public final int getRunLength() {
		return runLength;
	}

	/**
	 * SELECT cells count as not cleared.
	 */
	public final boolean isCleared() {
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				if (matrix[row][col] != ElementState.EMPTY) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Counts fruit per row and per column regardless of gaps, and returns false as soon as any row
	 * or column has runLength or more. An all-EMPTY grid returns true, which is why the
	 * constructor generates a random board when no layout was loaded.
	 */
	public final boolean hasNoMoreMoves() {
		for (int row = 0; row < rowCount; row++) {
			int count = 0;
			for (int col = 0; col < colCount; col++) {
				if (matrix[row][col] == ElementState.SELECT
						|| matrix[row][col] == ElementState.FILL) {
					count++;
					if (count >= runLength) {
						return false;
					}
				}
			}
		}
		for (int col = 0; col < colCount; col++) {
			int count = 0;
			for (int row = 0; row < rowCount; row++) {
				if (matrix[row][col] == ElementState.SELECT
						|| matrix[row][col] == ElementState.FILL) {
					count++;
					if (count >= runLength) {
						return false;
					}
				}
			}
		}
		return true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Converts screen coordinates into this layer's local space, so the grid math in
		// handleTouch uses the same frame as the board's cells.
		float localX = this.toLocalX(event.getX(), event.getY());
		float localY = this.toLocalY(event.getX(), event.getY());
		int act = event.getAction();
		TouchEvent touchEvent = new TouchEvent(localX, localY, act);
		return this.handleTouch(touchEvent);
	}

	enum ElementState {
		/**
		 * SELECT exists only during a touch; ACTION_UP turns it back into FILL.
		 */
		SELECT, EMPTY, FILL
	}
}
