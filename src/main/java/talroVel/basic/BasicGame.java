/*
 * Each frame the game thread calls updateFrame to measure time and advance the hook, task queue
 * and layers, then draws through render. Touches reach a TouchDispatcher, and scene changes are
 * passed to the activity's game stack. The constructor fixes the display geometry and creates the
 * three standing layers that the add methods fill.
 */
package talroVel.basic;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;

/**
 * Base for one game screen. It owns touch dispatch, the task queue and the layer manager, and
 * advances all of them once per frame.
 */
public abstract class BasicGame implements TouchListener {
	/**
	 * Step in milliseconds used as the frame delta in FIXED mode, which GameViewThread also sleeps
	 * toward between frames.
	 */
	private int frameRate = 50;
	private FrameMode frameMode = FrameMode.DYNAMIC;
	protected int gameWidth = 0;
	protected int gameHeight = 0;
	protected int screenWidth = 0;
	protected int screenHeight = 0;
	private int densityDpi = 0;
	private int frameDelta;
	private int elapsedTime = 0;
	private boolean timerStarted;
	/**
	 * Wall-clock time of the previous DYNAMIC frame; it is reset to the current time on the first
	 * frame after resetTimer.
	 */
	private long lastFrameTime = 1L;
	private BasicGameActivity activity;
	private final ViewInfo viewInfo;
	private TouchDispatcher inputHandler;
	private TaskScheduler taskQueue;
	private TransformLayer backgroundLayer;
	private TransformLayer foregroundLayer;
	private TransformLayer bottomLayer;
	private LayerManager layerManager;
	private Layout layout;
	/**
	 * Screen region the game occupies, which GameViewThread locks and draws into each frame.
	 */
	private Rect visibleRect;
	
	
	// Per-frame hook, called before the tasks and layers are updated.
	protected void onUpdate() {
	}
	protected void onPause(){}

	protected final void render(Canvas canvas){
		layerManager.draw(canvas);
	}
	/**
	 * width and height are the logical game size in pixels. The screen size comes from the default
	 * display.
	 */
	public BasicGame(BasicGameActivity activity, int width, int height) {
		this.activity = activity;
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		this.screenWidth = display.getWidth();
		this.screenHeight = display.getHeight();
		this.densityDpi = dm.densityDpi;
		this.gameWidth = width;
		this.gameHeight = height;
		this.viewInfo = new ViewInfo(gameWidth, gameHeight, screenWidth,
				screenHeight, densityDpi);
		this.layout = Layout.CENTERED;
		switch (layout) {
		case CENTERED:
			// Centres the game area on the screen, halving each margin with a shift: a 800x480
			// screen with a 480x320 game gives the rectangle (160, 80, 640, 400).
			visibleRect = new Rect((screenWidth - gameWidth) >> 1,
					(screenHeight - gameHeight) >> 1,
					(screenWidth + gameWidth) >> 1,
					(screenHeight + gameHeight) >> 1);
			break;
		case TILE:
			visibleRect = new Rect(0, 0, screenWidth, screenHeight);
			break;
		}
		this.inputHandler = new TouchDispatcher(this);
		this.taskQueue = new TaskScheduler(this);
		this.layerManager = new LayerManager(this);
		this.backgroundLayer = new BackgroundLayer(this);
		this.foregroundLayer = new ForegroundLayer(this);
		this.bottomLayer = new BottomLayer(this);
		// Layers are appended bottom first, then background, then foreground.
		this.layerManager.appendLayer(bottomLayer);
		this.layerManager.appendLayer(backgroundLayer);
		this.layerManager.appendLayer(foregroundLayer);

	}

	public final void pushGame(BasicGame game) {
		this.activity.pushGame(game);
	}
	
	public final void addTouchListener(TouchListener target, LayerType position) {
		this.inputHandler.addListener(target, position);
	}
	
	public final void addScene(TransformLayer layer) {
		this.layerManager.addLayer(layer);
	}
	
	public final void addToBackground(Sprite sprite) {
		this.backgroundLayer.addSprite(sprite);
	}
	
	public final void postTask(Runnable task) {
		this.taskQueue.postTask(task);
	}
	
	public final void postTaskDelayed(Runnable task, int delayMillis) {
		this.taskQueue.postDelayedTask(task, delayMillis);
	}
	
	public final boolean removeTouchListener(TouchListener target) {
		return this.inputHandler.removeListener(target);
	}

	protected final Layout getLayout() {
		return this.layout;
	}
	
	public final void replaceGame(BasicGame game) {
		this.activity.replaceGame(game);
	}
	
	public final void addToForeground(Sprite sprite) {
		this.foregroundLayer.addSprite(sprite);
	}

	protected final FrameMode getFrameMode() {
		return this.frameMode;
	}
	
	public final ViewInfo getViewInfo() {
		return this.viewInfo;
	}
	
	public final TransformLayer getBackgroundLayer() {
		return this.backgroundLayer;
	}
	
	public final TransformLayer getForegroundLayer() {
		return this.foregroundLayer;
	}
	
	public final Resources getResources() {
		return this.activity.getResources();
	}

	public final BasicGameActivity getActivity() {
		return this.activity;
	}
	
	/**
	 * Sets frameDelta and elapsedTime for this frame and then advances the game; it runs on the
	 * game loop thread once per running pass.
	 */
	protected final void updateFrame() {
		switch (this.frameMode) {
		case FIXED:
			this.frameDelta = this.frameRate;
			this.elapsedTime += this.frameDelta;
			break;
		case DYNAMIC:
			long currentTime = System.currentTimeMillis();
			if (!this.timerStarted) {
				this.timerStarted = true;
				this.lastFrameTime = currentTime;
			}
			// After resetTimer the first frame gives a delta of 0, because lastFrameTime was just
			// set to now.
			this.frameDelta = (int) (currentTime - this.lastFrameTime);
			// Deltas that are negative (clock moved back) or over a second (such as after a long
			// pause) become 1, so a 5000 ms gap advances game time by only 1 ms.
			if (this.frameDelta < 0 || this.frameDelta > 1000) {
				this.frameDelta = 1;
			}
			this.lastFrameTime = currentTime;
			this.elapsedTime += this.frameDelta;
			break;
		}
		// The hook runs first, then posted tasks, then the layer manager's late update and layer
		// update, so tasks posted from other threads take effect before layers advance.
		this.onUpdate();
		this.taskQueue.update();
		this.layerManager.lateUpdate();
		this.layerManager.updateLayers();
	}

	public final int getFrameDelta() {
		return this.frameDelta;
	}

	/**
	 * Called when a modal scene (the pause panel, a result) opens over the game: sprite updates and
	 * layer removal stop until resumeLayers.
	 */
	public final void pauseLayers() {
		this.layerManager.pause();
	}

	public final void resumeLayers() {
		this.layerManager.resume();
	}

	/**
	 * Scale from game to screen pixels, for example 800 / 480 = 1.667; the inverse methods give
	 * the reverse factor.
	 */
	public final float getWidthRatio()
	{
		return (float) screenWidth / gameWidth;
	}

	public final float getInverseWidthRatio() {
		return (float) gameWidth / screenWidth;
	}
	
	public final float getHeightRatio() {
		return (float) screenHeight / gameHeight;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.inputHandler.dispatchTouch(event);
	}

	public final float getInverseHeightRatio() {
		return (float) gameHeight / screenHeight;
	}

	public final SoundManager getSoundPlayer() {
		return this.activity.getSoundManager();
	}

	/**
	 * finishScene and popGame both pop the activity's game stack. An empty stack finishes
	 * the activity.
	 */
	public void finishScene() {
		this.activity.popGame();
	}

	public final void popGame() {
		this.activity.popGame();
	}

	/**
	 * Makes the next DYNAMIC frame restart timing from its own time instead of measuring the gap
	 * since this game last ran.
	 */
	protected final void resetTimer() {
		this.timerStarted = false;
	}
	
	public final Rect getVisibleRect() {
		return visibleRect;
	}
}
