/*
 * Runnable that asks the PromoteLoader singleton for app info, so fetching and caching run on
 * whatever thread executes it.
 */
package talroVel.module.promote;

import android.content.Context;

/**
 * 在后台完成获取任务的任务
 * 
 */
final class PromoteFetchTask implements Runnable {
	private final Context context;

	PromoteFetchTask(Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void run() {
		PromoteLoader.getInstance(context).getAppInfo();
	}
}
