/*
 * Task that closes the activity's current game by calling its finishScene.
 */
package talroVel.basic;

final class ExitTask implements Runnable {

	private BasicGameActivity activity;
	
	ExitTask(BasicGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.currentGame.finishScene();
	}
}
