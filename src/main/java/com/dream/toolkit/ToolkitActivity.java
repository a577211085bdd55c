/*
 * Builds the launcher screen, which shows a grid of nine tool tiles above a banner ad; tapping a
 * tile opens that tool's activity. onCreate sets up the ad manager and gets the root view from
 * initView. It then fills mitemList with one map per tile, pairing ItemImage and ItemText by
 * index. ToolsAdapter reads that shared list to draw the tiles, and the click listener turns a
 * tile's position into the activity it starts. The options menu adds a single About entry that
 * shows a dialog.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class ToolkitActivity extends Activity
{

	private GridView mgridview;
	/**
	 * Holds one map per grid tile, with keys "ItemImage" (a drawable id as Integer) and
	 * "ItemText". It is built once in onCreate and read by ToolsAdapter by position, so its order
	 * fixes where each tile sits in the grid.
	 */
	private ArrayList<HashMap<String, Object>> mitemList;
	private ToolsAdapter mtoolsAdapter;
	// 用来装载图标
	private static final Integer[] ItemImage =
	{ R.drawable.icon0, R.drawable.icon1, R.drawable.icon2, R.drawable.icon3,
			R.drawable.icon4, R.drawable.icon5, R.drawable.icon6,
			R.drawable.icon7, R.drawable.icon8 };
	// 用来装载文字标签
	private static final String[] ItemText =
	{ "指南针", "汇率转换", "体重指数", "手电筒", "人民币大小写转换", "计时器", "个人所得税",
			"单位换算", "模拟来电" };

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The ad manager is set up before initView runs, so it is ready before the banner AdView
		// is created.
		AdManager.getInstance(this).init("YOUR_APP_ID",
				"YOUR_APP_SECRET", false);

		View view = initView();

		setContentView(view);

		// The grid is looked up only after setContentView, because findViewById searches the
		// content view installed just above.
		mgridview = (GridView) findViewById(R.id.gridview);

		mitemList = new ArrayList<HashMap<String, Object>>();

		// The loop runs to ItemImage.length and indexes ItemText with the same i, so ItemText
		// needs at least as many entries. Tile i gets icon i and label i.
		for (int i = 0; i < ItemImage.length; i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", ItemImage[i]);
			map.put("ItemText", ItemText[i]);

			mitemList.add(map);
		}
		mtoolsAdapter = new ToolsAdapter(this);
		mgridview.setAdapter(mtoolsAdapter);

		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Refreshes the grid, which only rebinds tiles from the unchanged mitemList,
				// before the selected tool is launched.
				mtoolsAdapter.notifyDataSetChanged();

				Intent intent = new Intent();
				// The cases follow the order of ItemImage and ItemText, so reordering those arrays
				// means reordering these cases to match.
				switch (position)
				{
				case 0:
					intent.setClass(ToolkitActivity.this, Compass.class);
					break;
				case 1:
					intent.setClass(ToolkitActivity.this, ExchangeRMB.class);
					break;
				case 2:
					intent.setClass(ToolkitActivity.this, HealthIndex.class);
					break;
				case 3:
					intent.setClass(ToolkitActivity.this, Flashlight2.class);
					break;
				case 4:
					intent.setClass(ToolkitActivity.this, RMBConvert.class);
					break;
				case 5:
					intent.setClass(ToolkitActivity.this, TimerActivity.class);
					break;
				case 6:
					intent.setClass(ToolkitActivity.this,
							PersonalIncomeTax.class);
					break;
				case 7:
					intent.setClass(ToolkitActivity.this,
							UnitsConvertion.class);
					break;
				case 8:
					intent.setClass(ToolkitActivity.this,
							SimulateIncomingCall.class);
					break;
				}
				startActivity(intent);
			}
		});
	}

	/**
	 * Inflates R.layout.main with no parent and appends a full-width, wrap-height banner AdView as
	 * the last child of its root LinearLayout. The caller installs the returned root as the
	 * content view.
	 */
	View initView()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout main = (LinearLayout) inflater.inflate(R.layout.main,
				null);
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		main.addView(adView, lp);

		return main;
	}

	public class ToolsAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;

		public ToolsAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			// The tile count follows mitemList, so the grid shows exactly as many tiles as the
			// list holds.
			return mitemList.size();
		}

		@Override
		public Object getItem(int position)
		{
			// Items are not exposed through getItem or getItemId; getView reads mitemList directly
			// by position.
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		class ViewHolder
		{
			ImageView icon;
			TextView title;
		}

		/**
		 * A new tile is inflated from R.layout.toolsitem, and its two child views are cached in a
		 * ViewHolder stored as the tag. A recycled convertView gets its holder back from the tag,
		 * which skips repeated findViewById calls. In both cases the title and icon are rebound
		 * for the current position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.toolsitem, null);
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView
						.findViewById(R.id.itemimage);
				holder.title = (TextView) convertView
						.findViewById(R.id.itemtext);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.title.setText(mitemList.get(position).get("ItemText")
					.toString());

			// The stored Integer drawable id goes through toString and parseInt, then is set as
			// the icon's background rather than its image source.
			holder.icon.setBackgroundResource(Integer.parseInt(mitemList
					.get(position).get("ItemImage").toString()));

			return convertView;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item id 0 is the value onOptionsItemSelected switches on to open the About dialog.
		menu.add(Menu.NONE, 0, Menu.NONE, R.string.about).setIcon(
				android.R.drawable.ic_menu_info_details);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case 0:
			AlertDialog.Builder aboutdialog = new AlertDialog.Builder(this);
			aboutdialog.setTitle(R.string.tip);
			aboutdialog.setMessage(R.string.aboutinfo);
			// Because the negative button has a null listener, pressing it only dismisses the
			// dialog.
			aboutdialog.setNegativeButton(R.string.conform, null);
			aboutdialog.show();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
