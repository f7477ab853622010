/*
 * Turns elapsed game time into a phase within a cycle of the given duration, and optionally into
 * an entry of a frame table. Each advance adds the game's frame delta. Loop mode repeats the phase
 * from 0 to 1, while ReLoop plays it forward and then backward. hasCompletedCycle turns true once
 * the elapsed time reaches the duration.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;

public final class ElfCounter {

    public static enum Mode {
        Loop, ReLoop
    };

    private float elapsed;
    private float lastElapsed;
    private final float duration;
    private final int[] frames;
    private final Mode mode;

    /**
     * elapsed 2500 and duration 1000 give 2 whole cycles.
     */
    private int wholeCycles() {
        return (int) (elapsed / duration);
    }

    private float cycleProgress() {
        // The same inputs give 2.5; getPhase uses the part after the decimal point.
        return (elapsed / duration);
    }

    public final float getDuration() {
        return duration;
    }

    public ElfCounter(float duration) {
        this(null, duration, Mode.Loop);
    }

    /**
     * Fixed duration of 1500 and 131 frames holding the values 125 to 255.
     */
    public ElfCounter(Mode mode) {
        duration = 1500;
        frames = new int[131];
        for (int i = 0; i < frames.length; i++)
            frames[i] = i + 125;
        this.mode = mode;
    }

    public ElfCounter(int[] frames, float duration) {
        this(frames, duration, Mode.Loop);
    }

    private ElfCounter(int[] frames, float duration, Mode mode) {
        this.frames = frames;
        this.duration = duration;
        this.mode = mode;
    }

    /**
     * Advances counter and checkpoint values.
     * Based on delta value in BasicGame object.
     * 
     * @param game Base game object with engine parameters.
     */
    public final void advance(BasicGame game) {
        elapsed += game.getFrameDelta();
        lastElapsed = elapsed;
    }

    /**
     * Returns current frame used to draw this counter
     */
    public final int getCurrentFrame() {
        // With no frame table this returns 0; getFrameIndex itself needs a non-null table.
        return frames != null ? frames[getFrameIndex()] : 0;
    }

    /**
     * Returns index number of current frame.
     */
    public final int getFrameIndex() {
        // A phase of 0.5 with 131 frames gives index 65. Only a phase of exactly 1, which ReLoop
        // can produce, reaches the table length and gets clamped.
        int index = (int) (getPhase() * frames.length);
        if (index >= frames.length) {
            switch (mode) {
                case Loop:
                    index = 0;
                    break;
                case ReLoop:
                    index = frames.length - 1;
                    break;
            }
        }
        return index;
    }

    public final float getPhase() {
        float phase = 0;

        switch (mode) {
            case Loop:
                // elapsed 2500 and duration 1000 give 2.5 - 2 = 0.5, a value in [0, 1).
                phase = cycleProgress() - wholeCycles();
                break;
            case ReLoop:
                // On odd cycles the phase runs backward; elapsed 1200 with duration 1000 gives 1 -
                // 1.2 + 1 = 0.8.
                phase = wholeCycles() % 2 == 0 ? (cycleProgress() - wholeCycles()) : (1
                        - cycleProgress() + wholeCycles());
                break;
        }

        return phase;
    }

    public final void reset() {
        // After a reset, the phase is 0 and hasCompletedCycle is false again.
        elapsed = lastElapsed = 0;
    }

    public final boolean hasCompletedCycle() {
        // Stays true from the first full duration until reset.
        return wholeCycles() > 0;
    }
}
