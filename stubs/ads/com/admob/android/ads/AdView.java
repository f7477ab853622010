package com.admob.android.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad network's banner view, which is not rebuilt here: an empty layout that asks
 * for no ad and shows nothing.
 */
public class AdView extends RelativeLayout {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The real view asks its network for an ad here; the stand-in asks for none.
	 */
	public void a() {
	}
}
