// Stand-in for the ad SDK's banner: a view that takes no room and shows nothing.
package net.youmi.android.banner;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AdSize size)
	{
		super(context);
		setVisibility(GONE);
	}
}
