// Stand-in for the ad SDK's banner size: only the size the app asks for.
package net.youmi.android.banner;

public enum AdSize
{
	FIT_SCREEN
}
