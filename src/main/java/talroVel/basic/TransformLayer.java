package talroVel.basic;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 可以施行变换的层，支持旋转、缩放和平移
 */
public class TransformLayer extends Layer {

	/** 层在X轴上的缩放倍率 */
	private float scaleX = 1f;
	
	/** 层在Y轴上的缩放倍率 */
	private float scaleY = 1f;
	
	/**
	 * Inner scale and inner rotation are applied in draw after the clip, so they move the content
	 * inside the clipped bounds without moving the clip itself.
	 */
	private float innerScaleX = 1f;
	private float innerScaleY = 1f;
	
	/** 旋转中心到图片边缘的X距离 */
	private float halfWidth = 0;
	/** 旋转中心到图片边缘的Y距离 */
	private float halfHeight = 0;
	
	/** 变换中心点X坐标 */
	private float centerX = 0;
  /** 变换中心点Y坐标 */
	private float centerY = 0;
	/** 图片内部的旋转角度 */
	private float innerRotation = 0;
	/** 层在屏幕上的旋转角度 */
	private float rotation = 0;
	/** 是否被暂停 */
	private boolean paused = false;
	/** 是否需要裁切边缘外的部分 */
	private boolean clip = true;
	/** 层的不透明度 */
	private int alpha = 255;
	/** 非旋转状态下的绘制范围 */
	private RectF bounds = new RectF();
	/** 层所属的游戏 */
	public BasicGame game;
	
	/** 初始化一个新的对象 */
	public TransformLayer(BasicGame game, LayerType layerType, int width, int height) {
		super(game, layerType);
		this.game = game;
		bounds.left = 0;
		bounds.top = 0;
		// Bounds start at the origin. A 480x800 layer gets bounds (0,0,480,800), center (240,400)
		// and half size 240x400.
		bounds.right = width + bounds.left;
		bounds.bottom = height + bounds.top;
		centerX = bounds.centerX();
		centerY = bounds.centerY();
		halfWidth = (bounds.right - bounds.left) / 2f;
		halfHeight = (bounds.bottom - bounds.top) / 2f;
	}

	/**
	 * 把对象本来的坐标变成旋转后的坐标
	 * 
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @return 旋转后的坐标
	 */
	private float toRotatedX(float x, float y) {
		// This undoes draw's outer transform: it divides out the scale about the center, then
		// rotates by -rotation. With rotation 90 and scale 1, the point (centerX+10, centerY) maps
		// to x = centerX. toRotatedY must use the same steps.
		x = (x - centerX) / scaleX;
		y = (y - centerY) / scaleY;
		return x * (float)Math.cos(rotation * (float) Math.PI / 180f)
				+ y * (float)Math.sin(rotation * (float) Math.PI / 180f) + centerX;
	}

	/**
	 * 把对象本来的坐标变成旋转后的坐标
	 * 
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @return 旋转后的坐标
	 */
	private float toRotatedY(float x, float y) {
		x = (x - centerX) / scaleX;
		y = (y - centerY) / scaleY;
		return -x * (float)Math.sin(rotation * (float) Math.PI / 180f)
				+ y * (float)Math.cos(rotation * (float) Math.PI / 180f) + centerY;
	}
	
	/**
	 * 把对象本来的坐标转换为图片坐标X
	 * 
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @return 图片坐标X
	 */
	public final float toLocalX(float x, float y) {
		// Both rotated coordinates come from the original x and y before they are reassigned.
		// Adding halfWidth moves the result from center-relative to image coordinates.
		float rotatedX = this.toRotatedX(x, y);
		float rotatedY = this.toRotatedY(x, y);
		x = (rotatedX - centerX) / innerScaleX;
		y = (rotatedY - centerY) / innerScaleY;
		return x * (float)Math.cos(innerRotation * (float) Math.PI / 180f) + y * (float)Math.sin(innerRotation * (float) Math.PI / 180f) + halfWidth;
	}

	/**
	 * 把对象本来的坐标转换为图片坐标Y
	 * 
	 * @param x 坐标X
	 * @param y 坐标Y
	 * @return 图片坐标Y
	 */
	public final float toLocalY(float x, float y) {
		float rotatedX = this.toRotatedX(x, y);
		float rotatedY = this.toRotatedY(x, y);
		x = (rotatedX - centerX) / innerScaleX;
		y = (rotatedY - centerY) / innerScaleY;
		return -x * (float)Math.sin(innerRotation * (float) Math.PI / 180f) + y * (float)Math.cos(innerRotation * (float) Math.PI / 180f) + halfHeight;
	}

	/**
	 * 返回该层缩放后的宽度
	 * @return 缩放后的宽度
	 */
	public final float getWidth() {
		// Only the outer scale counts here; inner scale is ignored.
		return bounds.width() * scaleX;
	}

	/**
	 * 返回该层缩放后的高度
	 * @return 缩放后的高度
	 */
	public final float getHeight() {
		return bounds.height() * scaleY;
	}
	
	/**
	 * 返回层当前的滤镜值
	 * @return 滤镜值的整数形式
	 */
	public final int getAlpha() {
		return alpha;
	}
		
  /**
   * 设定层在屏幕上的缩放倍率
   * @param sx 在X轴上的缩放倍率
   * @param sy 在Y轴上的缩放倍率
   */
	public final void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}
	
	/**
	 * 设定渲染层在屏幕上面的旋转角度
	 * @param rotation 需要设定的旋转角度
	 */
	public final void setRotation(float rotation) {
		this.rotation = rotation;
	}
	
	/**
	 * 设定该层的滤镜值
	 * @param alpha 需要设定的滤镜值
	 */
	public final void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	
	/**
	 * 在该层中增加一个角色
	 * @param sprite 需要增加的对象
	 */
	@Override
	public final void addSprite(Sprite sprite) {
		// The sprite must share this game and already reference this layer. Otherwise a stack
		// trace is printed and the process exits with status 1.
		if (!(sprite.game == game && sprite.layer == this)) {
		  try {
		  	throw new Exception("Game or frame not matched in "
					+ this.getClass().getName() + " add "
					+ sprite.getClass().getName());
		  } catch (Exception e) {
			  e.printStackTrace();
			  System.exit(1);
		  }
		}
		super.addSprite(sprite);
	}
	
	/**
	 * 在update之前调用，供子类覆盖
	 */
	protected void beforeUpdate() {
	}

	/**
	 * 帧逐个被绘制的时候被递归调用
	 * @param canvas 作画工具
	 */
	@Override
	protected void draw(Canvas canvas) {
		// Order matters. The outer scale and rotation come first, so the clip rotates with the
		// layer. The inner transform follows. The translate is zero until translate() moves the
		// center, and then it shifts the content by the same amount. restore undoes everything for
		// the next layer.
		canvas.save();
		canvas.scale(scaleX, scaleY, centerX, centerY);
		canvas.rotate(rotation, centerX, centerY);
		if (clip) {
			canvas.clipRect(bounds);
    }
		canvas.scale(innerScaleX, innerScaleY, centerX, centerY);
	  canvas.rotate(innerRotation, centerX, centerY);
	  canvas.translate(-halfWidth + centerX, -halfHeight + centerY);
	  super.draw(canvas);
		canvas.restore();
	}

	/**
	 * 图片位置逐个更新的时候被递归调用
	 */
	@Override
	public final void update() {
		// Subclass hooks run before the sprite pass each frame.
		beforeUpdate();
		super.update();
	}

	/**
	 * 帧更新完毕后被调用
	 */
	@Override
	public final void lateUpdate() {
		beforeLateUpdate();
		super.lateUpdate();
	}
	
  /**
   * 在lateUpdate之前调用，供子类覆盖
   */
	protected void beforeLateUpdate() {
	}

	/**
	 * 平移该层
	 * @param x 平移量X
	 * @param y 平移量Y
	 */
	public final void translate(float x, float y) {
		// Bounds and center move together. halfWidth and halfHeight stay fixed, so draw's
		// translate equals the total offset.
		bounds.left += x;
		bounds.right += x;
		bounds.top += y;
		bounds.bottom += y;
		centerX += x;
		centerY += y;
	}

	/**
	 * 返回该层所属的游戏 
	 * @return 游戏对象的引用
	 */
	public final BasicGame getGame() {
		return game;
	}
}
