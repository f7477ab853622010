/*
 * Callback for PromoteView's two buttons. Argument 0 starts the fade-out. Argument 1 opens the
 * store details page for the promoted app id and then fades out. Any other value does nothing.
 */
package talroVel.module.promote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import talroVel.basic.BasicGame;
import talroVel.extend.Animate;
import talroVel.extend.IntCallback;

/**
 * 按钮点击处理类
 * 
 */
final class PromoteClickHandler extends IntCallback {
	private PromoteView promoteView;

	PromoteClickHandler(PromoteView promoteView) {
		super();
		this.promoteView = promoteView;
	}

	@Override
	public final void onEvent(int arg) {
		switch (arg) {
		case 0: // 当点击取消按钮
			promoteView.animate.setState(Animate.State.OUT);
			break;
		case 1: // 当点击下载按钮
			BasicGame game = promoteView.game;
			Uri uri = Uri.parse("market://details?id="
					+ promoteView.appInfo.getId());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// If no activity handles the market scheme, the exception is dropped and the panel
			// still closes below.
			try {
				game.getActivity().startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				// With no app store on the device the panel just closes.
			}
			promoteView.animate.setState(Animate.State.OUT);
			break;
		default:
			break;
		}
	}
}
