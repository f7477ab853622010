/*
 * Layer that builds the promotion panel in its constructor and fades it with the given Animate
 * controller. It gets the AppInfo from PromoteLoader, which may block on network I/O. It calls
 * stop and returns early when the id is "null", when the name, description or screenshot is
 * missing, or when the app is already installed; null info also stops it. Otherwise it copies
 * PromoteConfig values into fields that PromoteCanvasDrawer reads each frame. It then adds the
 * drawer and two buttons whose arguments 0 and 1 go to PromoteClickHandler.
 */
package talroVel.module.promote;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;
import talroVel.extend.Animate;
import talroVel.extend.ElfImageView;
import talroVel.extend.IntCallback;
import talroVel.module.ElfPackageUtils;

/**
 * 应用推广视图的显示
 * 
 */
public final class PromoteView extends TransformLayer {
	String appName; // 被推广的应用名称
	String appDescription; // 推广文案
	Bitmap promoteImage; // 推广的那张截屏
	AppInfo appInfo; // 被推广的App的相关信息

	Animate animate; // 淡入淡出动画的控制器
	private IntCallback actionListener = new PromoteClickHandler(this);
	int titleColor;// 推广标题颜色
	int descriptionColor;// 描述文字颜色
	int borderColor;// 推广截屏边框颜色
	Point promoteImageOffset; // 显示标题的坐标
	private Point downloadButtonOffset; // 下载按钮相对于视图中心的偏移
	private Point cancelButtonOffset; // 取消按钮相对于视图中心的偏移
	Point imageOffset; // 截屏图片的偏移
	Point textOffset; // 大段说明文字的偏移
	Point textAreaSize; // 大段说明文字区域大小
	Point backgroundOffset; // 背景图的偏移
	Point ornatoOffset; // 装饰文案的偏移
	float scale = 1.f; // 推广截屏的放缩比例
	float titleTextSize; // 标题文字的大小
	float bodyTextSize; // 描述文字的大小
	float strokeWidth; // 描边的宽度
	int lineCount; // 文字按照多少行来显示
	int backgroundResId; // 背景图的id
	int ornatoResId; // 装饰文案的id

	private Point downloadButtonImage; // 下载按钮的两张图x是释放图y是按下图
	private Point cancelButtonImage; // 取消按钮的两张图x是释放图y是按下图

	/**
	 * 构造函数
	 * 
	 * @param game
	 *            游戏的控制器
	 * @param backgroundLayerId
	 *            背景所处的层
	 * @param buttonLayerId
	 *            按钮所处的层
	 * @param animate
	 *            淡入淡出的动画控制器
	 */
	public PromoteView(BasicGame game, LayerType backgroundLayerId,
			LayerType buttonLayerId, Animate animate) {
		super(game, backgroundLayerId, game.getViewInfo().width,
				game.getViewInfo().height);

		this.animate = animate;
		// Runs on the constructing thread. If a prefetch is still working, this waits on the
		// loader's lock; otherwise the fetch may happen here.
		appInfo = PromoteLoader.getInstance(game.getActivity()).getAppInfo();

		if (appInfo != null) {
			if (appInfo.getId().equals("null")) {
				this.stop(); // 没有应该推荐的APP的时候就不显示这个视图了
				return;
			}
			appName = appInfo.getName();
			appDescription = appInfo.getDescription();

			promoteImage = appInfo.getPromoteImage();
			// Name and description come through optString, so an empty string passes this test.
			if (appName == null || appDescription == null
					|| promoteImage == null) { // 缺少名称、文案或截图时不显示
				this.stop();
				return;
			}

			if (ElfPackageUtils.isPackageInstalled(game.getActivity(),
					appInfo.getId())) {
				this.stop();
				return;
			}
			PromoteConfig config = new PromoteConfig(game);
			scale = config.getScale();
			titleColor = config.getTitleColor();
			descriptionColor = Color.WHITE;
			borderColor = 0xff2a1e1c;
			promoteImageOffset = config.getPromoteImageOffset();
			downloadButtonOffset = config.getDownloadButtonOffset();
			cancelButtonOffset = config.getCancelButtonOffset();
			imageOffset = config.getImageOffset();
			textOffset = config.getDescriptionOffset();
			textAreaSize = config.getTextAreaSize();
			backgroundOffset = config.getBackgroundOffset();
			ornatoOffset = config.getOrnatoOffset();
			titleTextSize = config.getTitleTextSize();
			bodyTextSize = config.getBodyTextSize();
			strokeWidth = config.getStrokeWidth();
			lineCount = config.getLineCount();
			backgroundResId = config.getBackgroundResId();
			ornatoResId = config.getOrnatoResId();

			downloadButtonImage = new Point(R.drawable.promote_download_1,
					R.drawable.promote_download_2); // x释放y按下
			cancelButtonImage = new Point(R.drawable.promote_cancel_1,
					R.drawable.promote_cancel_2); // x释放y按下

			PromoteCanvasDrawer canvasDrawer = new PromoteCanvasDrawer(this);
			addSprite(canvasDrawer);

			ElfImageView cancelButton = new ElfImageView(game, this,
					ElfType.MEDIUM_SHOT, buttonLayerId, cancelButtonImage.x,
					cancelButtonImage.y);
			// Each button sits at the layer center plus its offset. On a 480-wide, 800-high layer
			// at scale 1, the portrait cancel offset (97, -137) gives (337, 263).
			cancelButton.setPosition(
					cancelButtonOffset.x + this.getWidth() / 2.f,
					cancelButtonOffset.y + this.getHeight() / 2.f);
			// Argument 0 selects the cancel branch in PromoteClickHandler, and the download button
			// below uses 1.
			cancelButton.setCallbackArg(0, actionListener);
			addSprite(cancelButton);

			ElfImageView downloadButton = new ElfImageView(game, this,
					ElfType.MEDIUM_SHOT, buttonLayerId,
					downloadButtonImage.x, downloadButtonImage.y);
			downloadButton.setPosition(
					downloadButtonOffset.x + this.getWidth() / 2.f,
					downloadButtonOffset.y + this.getHeight() / 2.f);
			downloadButton.setCallbackArg(1, actionListener);
			addSprite(downloadButton);

		} else
			// appInfo为null
			this.stop();

		// Reached after a full build and when the info is null, but not after the early returns
		// above.
		animate.applyOffset(this);
	}

	@Override
	public final void draw(Canvas canvas) { // 先更新淡入淡出动画再绘制
		// The controller is updated once per frame, before the layer and its sprites are drawn.
		animate.update(this);

		super.draw(canvas);
	}
}
