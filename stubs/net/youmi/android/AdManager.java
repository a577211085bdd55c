// Stand-in for the ad SDK's AdManager: the ad service is not rebuilt, so init does nothing and
// no ad is fetched or shown.
package net.youmi.android;

import android.content.Context;

public class AdManager
{
	private static AdManager sInstance;

	private AdManager()
	{
	}

	public static synchronized AdManager getInstance(Context context)
	{
		if (sInstance == null)
			sInstance = new AdManager();
		return sInstance;
	}

	public void init(String appId, String appSecret, boolean testMode)
	{
	}
}
