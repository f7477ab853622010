/*
 * Layout constants for the promotion panel, kept as one portrait set and one landscape set; each
 * getter returns the set chosen by the landscape flag. The constructor picks one pair of factors
 * from the screen density, passes them to the inherited scaleAll, and keeps the first factor as
 * the screenshot scale. Offsets are measured from the panel center, because PromoteView and
 * PromoteCanvasDrawer add them to the center position. PromoteView copies every value once, when
 * it is built.
 */
package talroVel.module.promote;

import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.extend.ScaleManager;
import talroVel.extend.ScalablePoint;
import talroVel.extend.ScalablePointF;

/**
 * 推广视图的布局参数，构造时按屏幕密度统一放缩
 */
public final class PromoteConfig extends ScaleManager {
    /**
     * Set once in the constructor to 1, 2/3 or 0.5. PromoteView hands it to the drawer as the
     * canvas scale for the screenshot.
     */
    private float scale; // 推广截屏的放缩比例

    /**
     * 竖屏和横屏使用不同的布局参数
     */
    private boolean landscape = false; // 是否横屏

    /**
     * 竖屏参数
     */
    private final ScalablePoint portraitBackgroundOffset = new ScalablePoint(3, 0); // 背景图的偏移，相对于lcd中心点的偏移
    /**
     * (0, 135) puts the download button straight below the center, and the cancel offset on the
     * next line puts that button up and to the right.
     */
    private final ScalablePoint portraitDownloadButtonOffset = new ScalablePoint(0, 135); // 下载按钮的偏移，相对于lcd中心点的偏移
    private final ScalablePoint portraitCancelButtonOffset = new ScalablePoint(97, -137);// 取消按钮的偏移，相对于lcd中心点的偏移
    private final ScalablePoint portraitImageOffset = new ScalablePoint(0, -59); // 屏幕截屏的偏移，相对于lcd中心点的偏移
    private final ScalablePoint portraitOrnatoOffset = new ScalablePoint(0, 23); // 装饰文案的偏移，相对于lcd中心点的偏移
    private final ScalablePoint portraitPromoteImageOffset = new ScalablePoint(0, -145);// 推广标题的偏移，相对于lcd中心点的偏移
    private final ScalablePointF portraitTitleTextSize = new ScalablePointF(25);// 标题文字的大小
    private final ScalablePointF portraitBodyTextSize = new ScalablePointF(18);// 描述文字的大小
    /**
     * Width is the wrap limit for each description line, and height is split evenly among the
     * lines; 90 / 5 gives 18 per line.
     */
    private final ScalablePoint portraitTextAreaSize = new ScalablePoint(195, 90);// 说明文字所允许显示的区域大小
    /**
     * Text is left-aligned from this x, so with the width of 195 the lines span -97 to 98, which
     * is nearly centered.
     */
    private final ScalablePoint portraitDescriptionOffset = new ScalablePoint(-97, 20);// 说明文字的偏移，相对于lcd中心点的偏移
    private final ScalablePointF portraitStrokeWidth = new ScalablePointF(3);// 描边的宽度
    /**
     * This value is not scaled, and it caps how many description lines the drawer wraps the text
     * into.
     */
    private final int portraitLineCount = 5;// 文字按照多少行来显示

    /**
     * 横屏参数
     */
    private final ScalablePoint landBackgroundOffset = new ScalablePoint(3, 0); // 背景图的偏移，相对于lcd中心点的偏移
    private final ScalablePoint landDownloadButtonOffset = new ScalablePoint(-97, 55); // 下载按钮的偏移，相对于lcd中心点的偏移
    private final ScalablePoint landCancelButtonOffset = new ScalablePoint(155, 58); // 取消按钮的偏移，相对于lcd中心点的偏移
    private final ScalablePoint landImageOffset = new ScalablePoint(-69, -35); // 屏幕截屏的偏移，相对于lcd中心点的偏移
    private final ScalablePoint landOrnatoOffset = new ScalablePoint(0, -55); // 装饰文案的偏移，相对于lcd中心点的偏移
    private final ScalablePoint landPromoteImageOffset = new ScalablePoint(0, -90); // 推广标题的偏移，相对于lcd中心点的偏移
    private final ScalablePointF landTitleTextSize = new ScalablePointF(18); // 标题文字的大小
    private final ScalablePointF landBodyTextSize = new ScalablePointF(13); // 描述文字的大小
    private final ScalablePoint landTextAreaSize = new ScalablePoint(120, 95); // 说明文字所允许显示的区域大小
    /**
     * Landscape puts the screenshot left of center and the description to its right; with the area
     * width of 120, the text runs from x 40 to 160.
     */
    private final ScalablePoint landDescriptionOffset = new ScalablePoint(40, -63); // 说明文字的偏移，相对于lcd中心点的偏移
    private final ScalablePointF landStrokeWidth = new ScalablePointF(3); // 描边的宽度
    private final int landLineCount = 6; // 文字按照多少行来显示

    /**
     * 颜色
     */
    private final int titleColor = Color.rgb(0xff, 0xf1, 0x4f);
    private final int whiteColor = 0xffffffff;
    private final int darkColor = 0xff2a1e1c;

    /**
     * 初始化此类
     *
     * @param game 游戏对象
     */
    public PromoteConfig(BasicGame game) {
        // DENSITY_HIGH is 240 dpi and DENSITY_MEDIUM is 160. At 240 and up the factors are 1 and
        // 1, from 160 to 239 they are 2/3 and 0.6, and below that 0.5 and 0.45. For example, 213
        // dpi falls in the middle tier.
        if (game.getActivity().getDensityDpi() >= DisplayMetrics.DENSITY_HIGH) {

            scaleAll(1.0f, 1.0f);

            scale = 1.0f;

        } else if (game.getActivity().getDensityDpi() >= DisplayMetrics.DENSITY_MEDIUM) {

            scaleAll(2f / 3f, 0.6f);

            scale = 2f / 3f;
        } else {

            scaleAll(0.5f, 0.45f);

            scale = 0.5f;
        }
    }

    // --------------------- 以下分别为各种整员变量的简单get方法 ------------------------

    public final float getScale() {
        return scale;
    }

    public final int getLineCount() {
        return landscape ? landLineCount : portraitLineCount;
    }

    /**
     * Text sizes and stroke widths are ScalablePointF values that are read through x only.
     */
    public final float getBodyTextSize() {
        return landscape ? landBodyTextSize.x : portraitBodyTextSize.x;
    }

    /**
     * The getter returns the stored object itself, so a caller that changes it also changes the
     * config's value.
     */
    public final Point getCancelButtonOffset() {
        return landscape ? landCancelButtonOffset : portraitCancelButtonOffset;
    }

    public final Point getDescriptionOffset() {
        return landscape ? landDescriptionOffset : portraitDescriptionOffset;
    }

    public final Point getTextAreaSize() {
        return landscape ? landTextAreaSize : portraitTextAreaSize;
    }

    public final Point getImageOffset() {
        return landscape ? landImageOffset : portraitImageOffset;
    }

    public final Point getDownloadButtonOffset() {
        return landscape ? landDownloadButtonOffset : portraitDownloadButtonOffset;
    }

    public final Point getPromoteImageOffset() {
        return landscape ? landPromoteImageOffset : portraitPromoteImageOffset;
    }

    public final float getTitleTextSize() {
        return landscape ? landTitleTextSize.x : portraitTitleTextSize.x;
    }

    /**
     * The background and the ornament each use a separate drawable for each orientation.
     */
    public final int getBackgroundResId() {
        return landscape ? R.drawable.promote_background_land : R.drawable.promote_background;
    }

    public final int getOrnatoResId() {
        return landscape ? R.drawable.promote_ornato_land : R.drawable.promote_ornato;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    public final Point getBackgroundOffset() {
        return landscape ? landBackgroundOffset : portraitBackgroundOffset;
    }

    public final Point getOrnatoOffset() {
        return landscape ? landOrnatoOffset : portraitOrnatoOffset;
    }

    public final float getStrokeWidth() {
        return landscape ? landStrokeWidth.x : portraitStrokeWidth.x;
    }
}
