/*
 * Converts an amount between two currencies picked in two spinners that share R.array.countries.
 * Choosing an entry updates that side's flag and name in onItemSelected. Pressing exchange reads
 * both amount fields and requires exactly one of them to be filled. It then writes the converted
 * amount into the other field, going through the yuan as the base of RATE. Every input problem is
 * reported in a dialog by showTip, and cancel closes the screen.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

/**
 * Converts an amount typed on one side into the currency of the other side. Entry k of
 * R.array.countries shows the flag drawable "country" + k and converts at RATE[k].
 */
public class ExchangeRMB extends Activity implements OnClickListener, OnItemSelectedListener {

	private Spinner mspinCountry1;
	private Spinner mspinCountry2;
	private ImageView mimageCountry1;
	private ImageView mimageCountry2;
	private TextView mtextCountry1;
	private TextView mtextCountry2;
	private EditText meditCountry1;
	private EditText meditCountry2;
	private Button mbtnExchange;
	private Button mbtnCancel;

	/**
	 * Units of each currency for one yuan, in the order of R.array.countries, so index 0 is the
	 * yuan itself. Approximate mid rates of 2024-06-28 (one US dollar for 7.27 yuan).
	 */
	private static final double[] RATE = {
		1, 0.1376, 0.1285, 22.13, 0.1088, 1.074, 1.106, 4.47, 189.8, 0.2063, 0.1884, 0.2256, 0.1238,
		1.458, 1.465, 0.9587, 0.1865, 0.6492, 5.048, 2254, 8.061, 3501, 11.47, 38.31, 16.16, 42.02,
		18.36, 288.6, 565.3, 3026, 474.6, 64.65, 11.79, 5.571, 0.4498, 0.553, 3.219, 50.76, 0.6396,
		0.2513, 15.03, 19.12, 4.512, 0.5172, 0.5158, 0.5052, 0.5007, 0.04219, 0.05172, 0.05296,
		0.09752, 5787, 180.2, 12310, 1788, 6.602, 2.517, 207, 17.74, 7.909, 361.8, 509.6, 2.091,
		1.369, 18.5, 0.4305, 0.6671, 82.67, 117.3, 3.521, 1.871, 6.465, 0.7634, 125.4, 130, 570.8,
		0.5268, 2.517, 5.007, 5.42, 1036, 0.9505, 71.94, 1.069, 3.398, 8.129, 21.46, 0.9326, 0.1376,
		0.3081, 0.5296, 0.1865, 2.118, 9.697, 1733 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View myview = initView();
		setContentView(myview);

		mspinCountry1 = (Spinner) findViewById(R.id.countryspinner1);
		mspinCountry2 = (Spinner) findViewById(R.id.countryspinner2);
		mimageCountry1 = (ImageView) findViewById(R.id.countryimage1);
		mimageCountry2 = (ImageView) findViewById(R.id.countryimage2);
		mtextCountry1 = (TextView) findViewById(R.id.countrytext1);
		mtextCountry2 = (TextView) findViewById(R.id.countrytext2);
		meditCountry1 = (EditText) findViewById(R.id.countryedit1);
		meditCountry2 = (EditText) findViewById(R.id.countryedit2);
		mbtnExchange = (Button) findViewById(R.id.exchange);
		mbtnExchange.setOnClickListener(this);
		mbtnCancel = (Button) findViewById(R.id.cancel);
		mbtnCancel.setOnClickListener(this);

		// Each spinner gets its own adapter over the same array, so a position means the same
		// currency on both sides and indexes straight into RATE and the country drawables.
		for (Spinner spinner : new Spinner[] { mspinCountry1, mspinCountry2 }) {
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.countries,
					android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			spinner.setOnItemSelectedListener(this);
		}
		// Yuan against US dollar to begin with.
		mspinCountry2.setSelection(1);
	}

	@Override
	public void onClick(View v) {
		// The filled side is the source and the empty side receives the result. After one
		// conversion both fields are filled, so the next press shows pleaseinputone until one of
		// them is cleared.
		if (v == mbtnExchange) {
			String str1 = meditCountry1.getText().toString();
			String str2 = meditCountry2.getText().toString();
			if (str1.length() == 0 && str2.length() == 0) {
				showTip(R.string.atleastone);
			} else if (str1.length() != 0 && str2.length() != 0) {
				showTip(R.string.pleaseinputone);
			} else if (str1.length() != 0) {
				exchange(str1, mspinCountry1, mspinCountry2, meditCountry2);
			} else {
				exchange(str2, mspinCountry2, mspinCountry1, meditCountry1);
			}
		} else if (v == mbtnCancel) {
			finish();
		}
	}

	/**
	 * Converts through the yuan: dividing by RATE[from] gives yuan, and multiplying by RATE[to]
	 * gives the target currency. From index 0 (rate 1) to index 1 (0.1376), 100 gives 100 / 1 ×
	 * 0.1376 = 13.76. Backwards, 10 gives 10 / 0.1376 ≈ 72.674, which the two-decimal format
	 * rounds to 72.67.
	 */
	private void exchange(String strfrom, Spinner from, Spinner to, EditText result) {
		double amount;
		try {
			amount = Double.parseDouble(strfrom);
		} catch (NumberFormatException e) {
			showTip(R.string.invalidnum);
			return;
		}
		double converted = amount / RATE[from.getSelectedItemPosition()] * RATE[to.getSelectedItemPosition()];
		result.setText(String.format("%.2f", converted));
	}

	/**
	 * A dialog titled with R.string.tip and with no buttons; every input problem in this screen
	 * goes through it.
	 */
	private void showTip(int message) {
		new AlertDialog.Builder(ExchangeRMB.this)
		.setTitle(R.string.tip)
		.setMessage(message)
		.show();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The flag is looked up by name from the position, so position 5 gives the drawable named
		// country5. The drawables must therefore be numbered in the same order as the array.
		int flag = getResources().getIdentifier("country" + position, "drawable", getPackageName());
		CharSequence name = (CharSequence) parent.getItemAtPosition(position);
		// Both spinners report here; parent tells which side's flag and label to change.
		if (parent == mspinCountry1) {
			mimageCountry1.setImageResource(flag);
			mtextCountry1.setText(name);
		} else {
			mimageCountry2.setImageResource(flag);
			mtextCountry2.setText(name);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Same construction as the other screens: the layout is inflated without a parent and a
	 * full-width banner is appended as its last child.
	 */
	View initView() {
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.exchangermb, null);
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);
		LayoutParams adParams = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(adView, adParams);
		return layout;
	}
}
