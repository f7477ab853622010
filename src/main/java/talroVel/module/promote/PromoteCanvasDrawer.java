/*
 * Background sprite that paints the whole promotion panel on each draw, reading bitmaps, offsets,
 * sizes and colors from the PromoteView it holds. It paints in this order: background, scaled
 * screenshot with a stroked border, wrapped description, ornament, then the centered title. Each
 * offset is applied with translate and reversed right after, so every offset is measured from the
 * layer center set in the constructor.
 */
package talroVel.module.promote;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import talroVel.basic.ElfType;
import talroVel.basic.Sprite;

/**
 * 用来向画布上面画东西的内部类
 * 
 */
final class PromoteCanvasDrawer extends Sprite {
	private PromoteView promoteView;

	public PromoteCanvasDrawer(PromoteView promoteView) {
		super(promoteView.game, promoteView, ElfType.BACKGROUND);
		this.promoteView = promoteView;
		this.setPosition(this.layer.getWidth() / 2.f,
				this.layer.getHeight() / 2.f);
	}

	@Override
	public final void onDraw(Canvas canvas) { // 每次绘制前平移到相对位置，绘制后再平移回来，保证位置不变
		// Each setColor below resets the paint's alpha, so the layer alpha is reapplied after each
		// one to keep the panel fading as a whole.
		paint.setAlpha(layer.getAlpha());
		translate(promoteView.backgroundOffset.x, promoteView.backgroundOffset.y);
		drawImage(canvas, promoteView.backgroundResId); // 画背景图
		translate(-promoteView.backgroundOffset.x,-promoteView.backgroundOffset.y);

		translate(promoteView.imageOffset.x, promoteView.imageOffset.y);
		// save and restore keep the scale, pivoted on the sprite position, limited to the
		// screenshot and its border.
		canvas.save();
		canvas.scale(promoteView.scale, promoteView.scale, getX(), getY());
		drawBitmap(canvas, promoteView.promoteImage);
		Rect rect = new Rect((int) getX() - promoteView.promoteImage.getWidth() / 2,
				(int) getY() - promoteView.promoteImage.getHeight() / 2,
				(int) getX() + promoteView.promoteImage.getWidth() / 2,
				(int) getY() + promoteView.promoteImage.getHeight() / 2);
		paint.setColor(promoteView.borderColor);
		paint.setAlpha(layer.getAlpha());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(promoteView.strokeWidth);
		canvas.drawRect(rect, paint);
		canvas.restore();
		translate(-promoteView.imageOffset.x, -promoteView.imageOffset.y);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(promoteView.descriptionColor);
		paint.setAlpha(layer.getAlpha());
		paint.setTextSize(promoteView.bodyTextSize);
		paint.setTextAlign(Paint.Align.LEFT);
		// 按区域宽度或'#'分行绘制描述文字
		for (int i = 0, j = 0; j < promoteView.appDescription.length() && i < promoteView.lineCount; ++i) {
			int lineBegin = j;
			// Taking one character before measuring gives each line at least one character, so j
			// always advances.
			j++;
			Rect bounds = new Rect();
			while (bounds.width() < promoteView.textAreaSize.x && j < promoteView.appDescription.length()
					&& promoteView.appDescription.charAt(j) != '#')
				paint.getTextBounds(promoteView.appDescription, lineBegin, ++j, bounds);
			if (bounds.width() > promoteView.textAreaSize.x)
				j--; // the last character measured overflows the area
			canvas.drawText("" + promoteView.appDescription.subSequence(lineBegin, j), getX() + promoteView.textOffset.x,
					getY() + promoteView.textOffset.y + promoteView.textAreaSize.y * i / promoteView.lineCount, paint);
			// Skipping the '#' keeps it from being drawn at the start of the next line.
			if (promoteView.appDescription.length() > j && promoteView.appDescription.charAt(j) == '#')
				j++;
		}

		translate(promoteView.ornatoOffset.x, promoteView.ornatoOffset.y);
		drawImage(canvas, promoteView.ornatoResId);
		translate(-promoteView.ornatoOffset.x, -promoteView.ornatoOffset.y);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(promoteView.titleColor);
		paint.setAlpha(layer.getAlpha());
		paint.setTextSize(promoteView.titleTextSize);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(promoteView.appName, getX() + promoteView.promoteImageOffset.x,
				getY() + promoteView.promoteImageOffset.y, paint);
	}
}
