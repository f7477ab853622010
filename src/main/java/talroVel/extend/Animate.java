/*
 * Runs a three-phase UI animation on a TransformLayer: it comes in, stays, then goes out. Call
 * applyOffset once to put the layer at its starting pose. Then call update once per frame. Each
 * update advances only the counter for the current state, using the game's frame delta, and moves
 * to the next state when that counter completes a cycle. Translating styles add only the small
 * step between the previous and the current curved progress. Scale, rotate and fade styles set
 * absolute values from the curved progress. When the out phase finishes, the layer is stopped.
 */
package talroVel.extend;

import talroVel.basic.TransformLayer;

/**
 * UI动画: 出现(in), 停留(stay), 消失(out)三个阶段
 */
public final class Animate {
    /**
     * 三种状态: 出现(in)阶段, 停留(stay)阶段, 消失(out)阶段.
     */
    public enum State {
        IN, STAY, OUT
    }

    /**
     * 动画风格(emphasis)
     */
    public enum Style {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP, SCALE_AND_ROTATE, FADE_IN_FADE_OUT
    }

    /**
     * Starts in IN, and update moves it forward on its own. setState can jump to any phase, but
     * the new phase's counter keeps whatever time it has already built up.
     */
    private State state = State.IN;

    /**
     * Each counter is built in Loop mode from its duration, and only its first completed cycle
     * decides when the phase changes.
     */
    private ElfCounter inCounter;
    private ElfCounter stayCounter;
    private ElfCounter outCounter;

    /**
     * Phase before and after the latest advance, each from 0 to 1; progress is forced to 1 on the
     * frame a phase ends.
     */
    private float lastProgress = 0F, progress = 0F;
    /**
     * Exponent of the easing curve: 2 by default, 3 after useStrongCurve. A larger exponent starts
     * slower and finishes faster.
     */
    private float curvePower = 2F;
    private final Style style;
    private final int distanceX;
    private final int distanceY;

    public Animate(float inDuration, float stayDuration, float outDuration,
            Style style, int distanceX, int distanceY) {
        inCounter = new ElfCounter(inDuration);
        stayCounter = new ElfCounter(stayDuration);
        outCounter = new ElfCounter(outDuration);
        this.style = style;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
    }

    /**
     * 应用非线性曲线
     */
    private float curve(float progress) {
        // With power 2, progress 0.5 maps to 0.25; with power 3 it maps to 0.125.
        return (float) Math.pow(progress, curvePower);
    }

    /**
     * 使用更陡的曲线(三次方)
     */
    public final void useStrongCurve() {
        curvePower = 3F;
    }

    /**
     * 获得动画的瞬时偏移值
     */
    private float interpolate(float a, float b, float distance) {
        // Step from b to a along the curve; for example a=0.5, b=0.4, power 2 and distance 100
        // give (0.25-0.16)*100 = 9 pixels.
        return (curve(a) - curve(b)) * distance;
    }

    /**
     * 把layer放到动画开始前的位置.
     */
    public final void applyOffset(TransformLayer layer) {
        // In the in phase, LEFT_TO_RIGHT adds +distanceX in total, so this -distanceX offset
        // brings the layer back to where it started by the end of that phase. The other
        // translating styles mirror this on their own axis and sign.
        switch (style) {
            case LEFT_TO_RIGHT:
                // 放在屏幕左边
                layer.translate(-distanceX, 0F);
                break;
            case RIGHT_TO_LEFT:
                // 放在屏幕右边
                layer.translate(distanceX, 0F);
                break;
            case TOP_TO_BOTTOM:
                // 放在屏幕顶端
                layer.translate(0F, -distanceY);
                break;
            case BOTTOM_TO_TOP:
                // 放在屏幕底端
                layer.translate(0F, distanceY);
                break;
            case SCALE_AND_ROTATE:
                // Matches the in phase at progress 0, where the scale is curve(0) = 0.
                layer.setScale(0F, 0F);
                break;
            case FADE_IN_FADE_OUT:
                // in fade-in phase, start with alpha = 0
                layer.setAlpha(0);
                break;
        }
    }

    /**
     * 设置动画状态
     */
    public final void setState(State state) {
        this.state = state;
    }

    /**
     * 更新动画效果
     */
    public final void update(TransformLayer layer) {
        switch (state) {
            case IN:
                // The phase is read before advancing so that the step covers only this frame.
                // Because the steps chain together, they add up to curve(1) - curve(0) = 1 times
                // the distance.
                lastProgress = inCounter.getPhase();
                inCounter.advance(layer.getGame());
                progress = inCounter.getPhase();

                // Past its duration the counter's phase wraps back to a small value, so progress
                // is pinned to 1 and the last step lands exactly on the full distance.
                if (inCounter.hasCompletedCycle()) {
                    progress = 1F;
                    state = State.STAY;
                }

                switch (style) {
                    case LEFT_TO_RIGHT:
                        layer.translate(interpolate(progress, lastProgress, distanceX), 0F);
                        break;
                    case RIGHT_TO_LEFT:
                        layer.translate(interpolate(progress, lastProgress, -distanceX), 0F);
                        break;
                    case TOP_TO_BOTTOM:
                        layer.translate(0F, interpolate(progress, lastProgress, distanceY));
                        break;
                    case BOTTOM_TO_TOP:
                        layer.translate(0F, interpolate(progress, lastProgress, -distanceY));
                        break;
                    case SCALE_AND_ROTATE:
                        // Rotation falls from 90 to 0 while scale grows from 0 to 1.
                        layer.setRotation((1 - curve(progress)) * 90);
                        layer.setScale(curve(progress), curve(progress));
                        break;
                    case FADE_IN_FADE_OUT:
                        // Alpha rises from 0 to 255; at progress 0.5 with power 2 it is
                        // (int)(255*0.25) = 63.
                        layer.setAlpha((int) (255 * curve(progress)));
                        break;
                    default:
                        break;
                }

                break;
            // The layer is left unchanged here; this state only waits for stayCounter to finish
            // its cycle.
            case STAY:
                stayCounter.advance(layer.getGame());
                if (stayCounter.hasCompletedCycle()) {
                    state = State.OUT;
                }
                break;
            case OUT:
                lastProgress = outCounter.getPhase();
                outCounter.advance(layer.getGame());
                progress = outCounter.getPhase();

                // The layer is stopped on the final frame, but the closing step below is still
                // applied with progress 1.
                if (outCounter.hasCompletedCycle()) {
                    progress = 1F;
                    layer.stop();
                }

                // out-phase
                switch (style) {
                    case LEFT_TO_RIGHT:
                        layer.translate(interpolate(progress, lastProgress, distanceX), 0F);
                        break;
                    case RIGHT_TO_LEFT:
                        layer.translate(interpolate(progress, lastProgress, -distanceX), 0F);
                        break;
                    case TOP_TO_BOTTOM:
                        // Vertical styles leave the way they came in, moving opposite to their
                        // in-phase direction. Horizontal styles keep moving in the in-phase
                        // direction.
                        layer.translate(0F, interpolate(progress, lastProgress, -distanceY));
                        break;
                    case BOTTOM_TO_TOP:
                        layer.translate(0F, interpolate(progress, lastProgress, distanceY));
                        break;
                    case SCALE_AND_ROTATE:
                        layer.setRotation(curve(progress) * 90);
                        layer.setScale(1 - curve(progress), 1 - curve(progress));
                        break;
                    case FADE_IN_FADE_OUT:
                        layer.setAlpha((int) (255 * (1 - curve(progress))));
                        break;
                }
                break;
        }
    }
}
