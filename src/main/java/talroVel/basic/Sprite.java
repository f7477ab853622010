package talroVel.basic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;

import com.cylavo.crossFruit.R;

/**
 * 基础精灵
 */
public abstract class Sprite {
	/** 所属游戏 */
	public BasicGame game;
	/** X轴坐标 */
	private float x;
	/** Y轴坐标 */
	private float y;
	/** X轴上的缩放倍率 */
	private float scaleX = 1f;
	/** Y轴上的缩放倍率 */
	private float scaleY = 1f;
	/** 是否还活着 */
	private boolean alive;
	/** 是否在屏幕上可见 */
	private boolean visible;
	/** 精灵当前角度，默认不旋转 */
	private float rotation = 0f;
	
	/** 未使用 */
	private float anchorX = 0f;
	/** 未使用 */
	private float anchorY = 0f;
	
	/** 是否被暂停 */
	private boolean suspended = false;
	/** 精灵的透明度 */
  private int alpha = 255;
  /** 是否启用抗锯齿 */
  private boolean antiAlias;
  /** 精灵的渲染层 */
  protected TransformLayer layer;
  /** 精灵的渲染层标识 */
  private LayerType layerType;
  
  /** 供子类使用的画笔对象 */
  protected Paint paint = new Paint();
  
	/**
	 * 绘制图片
	 * @param canvas
	 */
	public void onDraw(Canvas canvas) {
	}
  
	/**
	 * 帧更新用的回调函数
	 */
	public void onUpdate() {
	}
	
	/**
	 * 消亡时需要进行额外操作的回调
	 */
	public void onDestroy() {
	}
	
	/**
	 * 在给定位置绘制手势图片
	 * @param canvas
	 * @param x
	 * @param y
	 */
	public final void drawCursor(Canvas canvas, float x, float y) {
		// The cursor's top-left corner sits at (x, y), unlike drawImageAt, which centers the
		// image.
		canvas.drawBitmap(BitmapCache.getBitmap(game, R.drawable.shou), x, y, paint);
	}
	
	/**
	 * 绘制图片
	 * @param canvas
	 * @param imageid 图片匹配的数字ID
	 */
	public final void drawImage(Canvas canvas, int imageid) {
	  this.drawImageAt(canvas, imageid, x, y);
	}
	
	/**
	 * 在特定位置绘制图片
	 * @param canvas
	 * @param imageid 图片匹配的数字ID
	 * @param x 绘制图片的绝对坐标X
	 * @param y 绘制图片的绝对坐标Y
	 */
	public final void drawImageAt(Canvas canvas, int imageid, float x, float y) {
	  // The image is centered on (x, y). Half sizes use integer division, so an image 31 wide has
	  // its left edge at x-15.
	  canvas.drawBitmap(BitmapCache.getBitmap(game, imageid), x - BitmapCache.getBitmap(game, imageid).getWidth() / 2, y - BitmapCache.getBitmap(game, imageid).getHeight() / 2, paint);
	}
	
	/** 以精灵位置为中心绘制位图 */
	public final void drawBitmap(Canvas canvas, Bitmap bitmap) {
	  canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - bitmap.getHeight() / 2, paint);
	}
	
	/**
	 * 初始化精灵
	 * @param game 精灵所属于的游戏对象
	 * @param layer 精灵的渲染层
	 * @param layerType 精灵的渲染层标识
	 */
	public Sprite(BasicGame game, TransformLayer layer, LayerType layerType) {
		this.game = game;
		this.alive = true;
		this.visible = true;
		this.layer = layer;
		this.layerType = layerType;
	}
	
	/**
	 * 返回该精灵是否还活着 
	 * @return 精灵是否还活着
	 */
	public final boolean isAlive() {
		return alive;
	}
	
	/**
	 * 直接把精灵杀死
	 */
	public final void kill() {
		alive = false;
	}
	
	/**
	 * 返回精灵位于哪一渲染层
	 * @return
	 */
	public final int getLayerIndex() {
		return layerType.ordinal();
	}
	
	/**
	 * 未挂起时调用onUpdate更新精灵
	 */
	public final void update() {
		// A suspended sprite skips onUpdate but is still drawn and still checked for being alive.
		if (!suspended) {
		  this.onUpdate();
		}
	}

	/**
	 * 返回精灵X轴坐标
	 * @return X轴坐标
	 */
	public final float getX() {
		return x;
	}

	/**
	 * 返回精灵Y轴坐标
	 * @return Y轴坐标
	 */
	public final float getY() {
		return y;
	}
	
	/**
	 * 返回X轴上的缩放放大倍率 
	 * @return 缩放倍率
	 */
	public final float getScaleX() {
		return scaleX;
	}
	
	/**
	 * 返回Y轴上的缩放放大倍率
	 * @return 缩放倍率
	 */
	public final float getScaleY() {
		return scaleY;
	}
	
	/**
	 * 设定精灵的滤镜值
	 * @param value 0-255区间的滤镜值
	 */
	public final void setAlpha(int value) {
		alpha = value;
		// Layer alpha and sprite alpha multiply as integers, multiplied before divided. For
		// example, 128*200/255 gives 100.
		paint.setAlpha(layer.getAlpha() * value / 255);
	}
	
	/**
	 * 平移精灵坐标
	 * @param dx 需要增加的X坐标
	 * @param dy 需要增加的Y坐标
	 */
	public final void translate(float dx, float dy) {
		x += dx;
		y += dy;
	}
	
	/**
	 * 设置精灵在X轴和Y轴上的绝对坐标
	 * @param x 需要设置的X坐标
	 * @param y 需要设置的Y坐标
	 */
	public final void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * 根据给定的点设定该精灵的新坐标
	 * @param point 点对象
	 */
	public final void setPosition(Point point) {
		x = point.x;
		y = point.y;
	}
	
  /**
   * 设置该精灵在屏幕上的缩放倍率
   * @param width 图片进行横向放大的倍率
   * @param height 图片进行纵向放大的倍率
   */
	public final void setScale(float width, float height) {
		this.scaleX = width;
		this.scaleY = height;
	}
	
	/**
	 * 设定精灵在屏幕上的旋转角
	 * @param rotation 精灵的新旋转角
	 */
	public final void setRotation(float rotation) {
		this.rotation = rotation;
	}
	
	/**
	 * 设定精灵在屏幕上的颜色值
	 * @param color 应用到精灵上面的颜色
	 */
	public final void setColor(int color) {
		paint.setColor(color);
		// The color's alpha replaces the sprite alpha and is then combined with the layer alpha.
		this.setAlpha(paint.getAlpha());
	}
	
	/**
	 * 设定精灵是否可见
	 * @param visible 是否设定对象可见
	 */
	public final void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/**
	 * 把该精灵移到相应的新图层上面
	 * @param layerType 能够匹配到某一渲染层的渲染层标识
	 */
	public final void setLayer(LayerType layerType) {
		// Only ordinals are compared, so a type with the same ordinal does nothing. The move is
		// left to a queued EmptyTask, and layer is not changed here.
		if (layerType.ordinal() != this.layerType.ordinal()) {
			this.layerType = layerType;
			game.postTask(new EmptyTask(this));
		}
	}
	
	/**
	 * 把精灵在帧循环的时候绘制到屏幕上面，图片绘制时被递归调用
	 * @param canvas 作画用的画布
	 */
	public final void draw(Canvas canvas) {
		if (this.visible) {
			// Alpha is recomputed on every draw, so layer alpha changes show without calling
			// setAlpha.
			paint.setAlpha(layer.getAlpha() * alpha / 255);
			canvas.save();
			if (antiAlias) {
			  canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			}
			// Scale and rotation pivot on (x, y), so onDraw output scales and turns about the
			// sprite position.
			canvas.scale(scaleX, scaleY, x, y);
			canvas.rotate(rotation, x, y);
			this.onDraw(canvas);
			canvas.restore();
		}
	}
}
