package talroVel.basic;

import java.lang.reflect.Field;

/** A bare game on the started activity whose frames step a fixed 50 ms (FrameMode.FIXED). */
public final class FixedStep {

	public static BasicGame game(int width, int height) throws Exception {
		HostDevice.setUp();
		BasicGame game = new BasicGame(HostDevice.launch().get(), width, height) {
		};
		Field mode = BasicGame.class.getDeclaredField("frameMode");
		mode.setAccessible(true);
		mode.set(game, FrameMode.FIXED);
		return game;
	}

	/** One frame: the clock, the tasks and the layers, as GameView's thread runs it. */
	public static void step(BasicGame game, int frames) {
		for (int i = 0; i < frames; i++) {
			game.updateFrame();
		}
	}
}
