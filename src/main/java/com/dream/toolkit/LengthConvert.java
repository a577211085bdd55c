/*
 * Converts one length into twelve units at once and writes each result, cut to two decimals, into
 * its own text view. Each RATE entry is how many of that unit make one of the unit at index 0, so
 * setResult divides the input by the selected unit's rate and multiplies by every rate. The
 * spinner's item id is used directly as the RATE index, so the order of the lengthunit array
 * resource must match RATE. onCreate fills in 1 and converts once, so the screen opens with a full
 * table.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class LengthConvert extends Activity implements OnClickListener, OnItemSelectedListener {
	
	private Button mbtnLengthConvert;
	private Button mbtnCancel;
	private Spinner mspinUnit;
	private EditText meditLengthNum;

	private TextView mtextKM;
	private TextView mtextM;
	private TextView mtextCM;
	private TextView mtextLi;
	private TextView mtextZhang;
	private TextView mtextChi;
	private TextView mtextCun;
	private TextView mtextHaiLi;
	private TextView mtextYingLi;
	private TextView mtextMa;
	private TextView mtextYingChi;
	private TextView mtextYingCun;
	
	/**
	 * Sizes the result arrays, while the loops run to RATE.length, so the two must stay equal.
	 */
	private static final int UNIT_NUM=12;
	private static final double[] RATE={1, 1000, 100000 ,
		                       2, 300, 3000, 30000,
		                       0.5399568, 0.6213712, 3280.839895, 39370.0787402, 1093.613298};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	View myview=initView();			
		setContentView(myview);
		
		mbtnLengthConvert=(Button)findViewById(R.id.lengthconvert);
		mbtnLengthConvert.setOnClickListener(this);
		mbtnCancel=(Button)findViewById(R.id.lengthconvertcancel);
		mbtnCancel.setOnClickListener(this);
		//为Spinner准备ArrayAdapter
		mspinUnit=(Spinner)findViewById(R.id.unitspinner);
		ArrayAdapter<CharSequence> adapterUnit = ArrayAdapter .createFromResource(this, R.array.lengthunit, android.R.layout.simple_spinner_item);
		adapterUnit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mspinUnit.setAdapter(adapterUnit);
		//注册监听器
		mspinUnit.setOnItemSelectedListener(this);
		
		meditLengthNum=(EditText)findViewById(R.id.lengthnum);

		mtextKM=(TextView)findViewById(R.id.lengthkm);
		mtextM=(TextView)findViewById(R.id.lengthm);
		mtextCM=(TextView)findViewById(R.id.lengthcm);
		mtextLi=(TextView)findViewById(R.id.lengthli);
		mtextZhang=(TextView)findViewById(R.id.lengthzhang);
		mtextChi=(TextView)findViewById(R.id.lengthchi);
		mtextCun=(TextView)findViewById(R.id.lengthcun);
		mtextHaiLi=(TextView)findViewById(R.id.lengthhaili);
		mtextYingLi=(TextView)findViewById(R.id.lengthyingli);
		mtextMa=(TextView)findViewById(R.id.lengthma);
		mtextYingChi=(TextView)findViewById(R.id.lengthyingchi);
		mtextYingCun=(TextView)findViewById(R.id.lengthyingcun);

		// This call must stay after every findViewById above, since setResult writes to all twelve
		// views.
		meditLengthNum.setText("1");
		onClick(mbtnLengthConvert);
		
	}

	@Override
	public void onClick(View v) {
		if(v==mbtnLengthConvert)
		{
          setResult();
			
		}
		else if(v==mbtnCancel)
		{					
		 finish();
		}
		
	}
	
	
	
	private void setResult()       //把换算结果显示出来
	{

		// 读入数据
		double originnum=0;
		try
		{
		// An empty or non-numeric field throws here and ends the conversion with a dialog;
		// negative numbers are accepted.
		originnum=Double.parseDouble(meditLengthNum.getText().toString());
		}
		catch(Exception e)
		{
			new AlertDialog.Builder(LengthConvert.this)
			.setTitle(R.string.tip)
			.setMessage(R.string.invalidnum)
			.show();						
			return;
		}
		// Inputs above 100000000 are refused before any view changes, so the previous table stays
		// on screen.
		if(originnum>100000000)
		{
			new AlertDialog.Builder(LengthConvert.this)
			.setTitle(R.string.tip)
			.setMessage(R.string.solarge)
			.show();						
			return;
		}

		// With an ArrayAdapter the item id equals the position, so this is the selected unit's
		// index into RATE.
		int unit=(int) mspinUnit.getSelectedItemId();
		
		//换算
		double dbKM=originnum/RATE[unit];
		// Example: input 1 with index 1 selected gives 1 / 1000 = 0.001 base units, then 0.001 ×
		// 100000 = 100 for index 2 and 0.001 × 2 = 0.002 for index 3.
		double[] doubleresult=new double[UNIT_NUM];     //换算结果
		for(int i=0;i<RATE.length;i++)
		{
			doubleresult[i]=dbKM*RATE[i];	
		}
		//准备str数组
		String[] strresult=new String[UNIT_NUM];
		for(int i=0;i<RATE.length;i++)
		{
			// This truncates (not rounds) to two decimals, in plain notation even where
			// Double.toString would write "6.213712E-5" or "1.0E13".
			strresult[i]=BigDecimal.valueOf(doubleresult[i]).setScale(2, RoundingMode.DOWN).toPlainString();
		}
		
		//把结果在文本框里面显示
		mtextKM.setText(strresult[0]);
		// Results go out by RATE index, not by field declaration order: indexes 9 and 10 fill the
		// two fields declared after mtextMa, and index 11 fills mtextMa.
		mtextM.setText(strresult[1]);
		mtextCM.setText(strresult[2]);
		mtextLi.setText(strresult[3]);
		mtextZhang.setText(strresult[4]);
		mtextChi.setText(strresult[5]);
		mtextCun.setText(strresult[6]);
		mtextHaiLi.setText(strresult[7]);
		mtextYingLi.setText(strresult[8]);
		mtextYingChi.setText(strresult[9]);
		mtextYingCun.setText(strresult[10]);
		mtextMa.setText(strresult[11]);
		
		
	}

	/**
	 * Selecting a unit does not recompute; the spinner is read only when the convert button runs
	 * setResult.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Inflates the converter layout and appends a full-width banner ad under it before it becomes
	 * the content view.
	 */
	View initView()
	{
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.lengthconvert, null);
		//设定广告条的宽高大小		
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);		
		LayoutParams adParams =new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		//把广告条adView添加到layout中
		layout.addView(adView, adParams);
		return layout;
		
		
	}

}
