/*
 * Converts a number from one unit to another within a chosen quantity and shows the result as the
 * input is typed. The type spinner picks the quantity, and selecting a type rebuilds both unit
 * spinners from that quantity's string-array resource. An edit to the input or a change of either
 * unit spinner calls calculate, which picks the rate table matching the type position and scales
 * the input by the ratio of the two units' rates. Temperature skips the tables and goes to
 * ConvTemperature, whose formulas add offsets. Each rate table is indexed by the position of a
 * unit within its resource list.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class UnitsConvertion extends Activity implements
		AdapterView.OnItemSelectedListener
{
	/**
	 * This is the source field. Its watcher calls calculate on every change, and its raw text is
	 * read again whenever a unit spinner changes.
	 */
	private EditText meditConvertFrom;
	/**
	 * Only calculate and ConvTemperature write to this field; nothing reads it back.
	 */
	private EditText meditConvertTo;
	private Spinner mspinConvertType;
	private Spinner mspinConvertFrom;
	private Spinner mspinConvertTo;

	// length 长度
	private static final double[] RATE_LENGTH =
	{ 1, 1e3, 1e5, 2, 3e2, 3e3, 3e4, 0.5399568, 0.6213712, 3280.839895,
			39370.0787402, 1093.613298 };
	// weight 重量 kg
	private static final double[] RATE_WEIGHT =
	{ 1, 1e3, 1e-3, 2.204622621848776, 35.27396194958041 };
	// area 面积
	private static final double[] RATE_AREA =
	{ 1, 1e-2, 1e4, 1e8, 1.19599004630108e4, 1.076391041670972e5,
			1.5500031000062e7, 3.8610215854245e-03, 2.471053814671653 };
	// bulk 体积 m3
	private static final double[] RATE_BULK =
	{ 1, 1e6, 1e3, 1.307950619314392, 35.31466672148859, 6.102374409473228e4,
			2.641720523581484e2, 2.199692482990878e2, 1.056688209432594e3,
			8.798769931963512e2, 2.113376418865187e3, 1.759753986392702e3,
			3.381402270184300e4, 3.519507972785405e4 };
	// angle 角度
	private static final double[] RATE_ANGLE =
	{ 1, 57.29577951308233, 63.66197723675814 };
	// temperature 温度 转换公式 K=℃+273.15, F=℃*1.8+32, 或R=°F+459.67
	private static final double[] RATE_TEMPERATURE =
	{ 1, 255.9277777777778, -17.22222222222222 };
	// power 功率
	private static final double[] RATE_POWER =
	{ 1, 1e-3, 1.341e-3, 1.36e-3, 0.102, 2.39e-4, 9.478e-4, 0.7376, 1, 1 };
	// energy 能量 焦耳
	private static final double[] RATE_ENERGY =
	{ 1, 0.2388458966274959, 1e-3, 0.0002388458966274959, 0.7375621492772656,
			0.0009478169879134378 };
	// time 时间
	private static final double[] RATE_TIME =
	{ 1, 60, 60000, 6e7, 0.0166666666666667, 0.0006944444444444444,
			9.920634920634920e-05, };
	// SPEED 速率 M/S
	private static final double[] RATE_SPEED =
	{ 1, 3.6, 100, 3.280839895013123, 2.236936292054402, 1.943844492440605,
			0.00293864146017570 };
	// pressure 压力
	private static final double[] RATE_PRESSURE =
	{ 1, 0.068045961016531, 51.72360840210053, 0.06894757, 6894.757, 6.894757 };

	/**
	 * Only onTextChanged acts, passing the full current text to calculate so each keystroke
	 * recomputes the output.
	 */
	private TextWatcher mWatcher = new TextWatcher()
	{

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count)
		{
			calculate(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		View view = initView();
		setContentView(view);

		meditConvertFrom = (EditText) findViewById(R.id.input);
		meditConvertFrom.addTextChangedListener(mWatcher);
		meditConvertTo = (EditText) findViewById(R.id.output);

		mspinConvertType = (Spinner) this.findViewById(R.id.convert_type);
		// 为Spinner选项建立数组适配器对象名为adapter，数组为unitsconvert
		// 请通过ArrayAdapter.createFromResource()方法从资源文件中获得列表内容
		ArrayAdapter<CharSequence> adapter =
				ArrayAdapter.createFromResource(this, R.array.unitsconvert,
						android.R.layout.simple_spinner_item); // 选项样式为下拉风格

		// 设置adapter的风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mspinConvertType.setAdapter(adapter); // 把adapter数组加到spinner选项中
		mspinConvertType.setOnItemSelectedListener(this);

		mspinConvertFrom = (Spinner) this.findViewById(R.id.convert_from); // 定义一个spinner对象
		// The from spinner starts on the length list and the to spinner on the weight list. Both
		// lists are replaced with a shared list whenever onItemSelected reports a type selection.
		ArrayAdapter<CharSequence> adapterFrom =
				ArrayAdapter.createFromResource(this, R.array.convert_length,
						android.R.layout.simple_spinner_item); // 选项样式为下拉风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mspinConvertFrom.setAdapter(adapterFrom);
		mspinConvertFrom.setOnItemSelectedListener(this);

		mspinConvertTo = (Spinner) this.findViewById(R.id.convert_to);
		ArrayAdapter<CharSequence> adapterTo =
				ArrayAdapter.createFromResource(this, R.array.convert_weight,
						android.R.layout.simple_spinner_item); // 选项样式为下拉风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mspinConvertTo.setAdapter(adapterTo); // 把adapter数组加到spinner选项中
		mspinConvertTo.setOnItemSelectedListener(this);
	}

	/**
	 * Inflates R.layout.unitsconvertion with no parent and appends a full-width banner AdView as
	 * the last child of its root LinearLayout.
	 */
	View initView()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout main = (LinearLayout) inflater.inflate(
				R.layout.unitsconvertion, null);
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		main.addView(adView, lp);

		return main;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id)
	{
		// One listener serves all three spinners, so the sender is identified by comparing
		// references.
		if (parent == mspinConvertType)
		{
			int convert_type;

			// The positions follow the order of R.array.unitsconvert and match the switch in
			// calculate that picks the rate table. An unknown position falls back to the length
			// list.
			switch (position)
			{
			case 0:
				convert_type = R.array.convert_length;
				break;
			case 1:
				convert_type = R.array.convert_weight;
				break;
			case 2:
				convert_type = R.array.convert_area;
				break;
			case 3:
				convert_type = R.array.convert_bulk;
				break;
			case 4:
				convert_type = R.array.convert_angle;
				break;
			case 5:
				convert_type = R.array.convert_temperature;
				break;
			case 6:
				convert_type = R.array.convert_power;
				break;
			case 7:
				convert_type = R.array.convert_energy;
				break;
			case 8:
				convert_type = R.array.convert_time;
				break;
			case 9:
				convert_type = R.array.convert_speed;
				break;
			case 10:
				convert_type = R.array.convert_pressure;
				break;
			default:
				convert_type = R.array.convert_length;
				break;
			}
			ArrayAdapter<CharSequence> adapter =
					ArrayAdapter.createFromResource(this, convert_type,
							android.R.layout.simple_spinner_item); // 选项样式为下拉风格
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Both unit spinners get the same adapter, so they always list the same units for the
			// current type.
			mspinConvertFrom.setAdapter(adapter);
			mspinConvertTo.setAdapter(adapter);
		} else if (parent == mspinConvertFrom)
		{
			// A new source or target unit recomputes from the current input text, using the same
			// path as typing.
			calculate(meditConvertFrom.getText().toString());
		} else if (parent == mspinConvertTo)
		{
			calculate(meditConvertFrom.getText().toString());
		}
	}

	/**
	 * With no selection there is nothing to recompute, so the output keeps its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		// Do nothing.

	}

	/**
	 * Writes input × rate[to] / rate[from] to the output field. Each table has rate 1 at index 0,
	 * and at every index it holds how many of that unit equal one index-0 unit. For example,
	 * converting 5 from index 1 to index 0 of RATE_WEIGHT gives 5 × 1 / 1e3 = 0.005, and from
	 * index 0 to index 1 gives 5 × 1e3 / 1 = 5000.
	 */
	private void calculate(String from)
	{
		double input;
		double[] convertarray = RATE_LENGTH;
		try
		{
			// Empty or unparsable text throws here and falls back to 1, so clearing the field
			// shows the conversion of one unit instead of an error.
			input = Double.parseDouble(from);
		} catch (Exception e)
		{
			input = 1.0f;
		}
		// ArrayAdapter's item id equals the position, so these ids serve directly as indices into
		// the chosen rate table.
		int convert_from = (int) mspinConvertFrom.getSelectedItemId();
		int convert_to = (int) mspinConvertTo.getSelectedItemId();
		int convert_type = (int) mspinConvertType.getSelectedItemId();

		// This switch has to stay in step with the one in onItemSelected, so the table lines up
		// with the units the spinners list.
		switch (convert_type)
		{
		case 0:
			convertarray = RATE_LENGTH;
			break;
		case 1:
			convertarray = RATE_WEIGHT;
			break;
		case 2:
			convertarray = RATE_AREA;
			break;
		case 3:
			convertarray = RATE_BULK;
			break;
		case 4:
			convertarray = RATE_ANGLE;
			break;
		case 5:
			convertarray = RATE_TEMPERATURE;
			break;
		case 6:
			convertarray = RATE_POWER;
			break;
		case 7:
			convertarray = RATE_ENERGY;
			break;
		case 8:
			convertarray = RATE_TIME;
			break;
		case 9:
			convertarray = RATE_SPEED;
			break;
		case 10:
			convertarray = RATE_PRESSURE;
			break;
		default:
			convertarray = RATE_LENGTH;
			break;
		}

		// Type 5 bypasses the rate tables because its conversions need offsets, not just a ratio.
		if (convert_type == 5)
		{
			ConvTemperature(input, convert_from, convert_to);
		} else
		{
			// When the product divides exactly by rate[from], the result is whole and is printed
			// without a fraction; e.g. 3 with rates 1 and 1e3 gives "3000" rather than "3000.0".
			// A whole result beyond the range of long keeps the double form.
			if ((input * convertarray[convert_to] % convertarray[convert_from]) == 0
					&& Math.abs(input * convertarray[convert_to] / convertarray[convert_from]) < Long.MAX_VALUE)
			{
				long lResult =
						(long) (input * convertarray[convert_to] / convertarray[convert_from]);
				meditConvertTo.setText("" + lResult);
			} else
			{
				double result =
						input * convertarray[convert_to] / convertarray[convert_from];
				meditConvertTo.setText("" + result);
			}
		}
	}

	/**
	 * Indices 0, 1 and 2 follow the temperature unit list, and each of the six ordered pairs has
	 * its own formula. For example, from 2 to 0 with input 100 gives 32 + 1.8 × 100 = 212.0.
	 */
	private void ConvTemperature(double input, int convert_from, int convert_to)
	{
		double result;
		if (convert_from == convert_to)
		{
			// When both units match, the raw field text is copied instead of the parsed value.
			// Empty text therefore stays empty rather than showing the fallback 1.
			meditConvertTo.setText(meditConvertFrom.getText().toString());
		} else if (convert_from == 0) // 华氏度
		{
			if (convert_to == 1) // 转换为热力学温度
			{
				// 459.67 is added first to move the value onto the absolute scale. For example, 32
				// gives (32 + 459.67) / 1.8 = 273.15, give or take double rounding.
				result = (input + 459.67) / 1.8;
				meditConvertTo.setText("" + result);
			} else if (convert_to == 2) // 转换为摄氏度
			{
				result = (input - 32) / 1.8;
				meditConvertTo.setText("" + result);
			}
		} else if (convert_from == 1) // 热力学温度
		{
			if (convert_to == 0) // 热力学温度转换为华氏度
			{
				// This inverts the formula at the other branch. For example, 273.15 gives 1.8 ×
				// 273.15 − 459.67 = 32, give or take double rounding.
				result = 1.8 * input - 459.67;
				meditConvertTo.setText("" + result);
			} else if (convert_to == 2) // 热力学温度转换为摄氏度
			{
				// The two scales differ only by an offset of 273.15, so 0 becomes −273.15.
				result = input - 273.15;
				meditConvertTo.setText("" + result);
			}
		} else if (convert_from == 2) // 摄氏度
		{
			if (convert_to == 0) // 摄氏度转换为华氏度
			{
				result = 32 + 1.8 * input;
				meditConvertTo.setText("" + result);
			} else if (convert_to == 1) // 摄氏度转换为热力学温度
			{
				result = input + 273.15;
				meditConvertTo.setText("" + result);
			}
		}
	}
}
