/*
 * Computes a body-mass style index from a height and a weight typed into two fields, shows it cut
 * to one decimal in a third field, and colours that field and toasts a message by band. onCreate
 * builds the view through initView and only then binds the two buttons and looks up the three
 * fields, so those lookups depend on the inflated layout. The cancel button closes the activity.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class HealthIndex extends Activity implements OnClickListener {

	private Button mbtnHealthIndex;
	private Button mbtnHealthCancel;
	private EditText meditValue;
	private EditText meditHigh;
	private EditText meditWeight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	View myview=initView();			
		setContentView(myview);
		
		mbtnHealthIndex=(Button)findViewById(R.id.healthindex);
		mbtnHealthIndex.setOnClickListener(this);
		mbtnHealthCancel=(Button)findViewById(R.id.healthcancel);
		mbtnHealthCancel.setOnClickListener(this);
		meditValue=(EditText)findViewById(R.id.valueid);
		meditHigh=(EditText)findViewById(R.id.highid);
		meditWeight=(EditText)findViewById(R.id.weightid);

	}

	public void onClick(View v) {
		if(v==mbtnHealthIndex)
		{
			// A field that is empty or not a number leaves its value at 0, which the checks below
			// then report as an invalid height or weight.
			double height=0;
			try
			{
			 height=Double.parseDouble(meditHigh.getText().toString());
			}
			catch(Exception e)
			{
			}
			double weight=0;
			try
			{
			weight=Double.parseDouble(meditWeight.getText().toString());
			}
			catch(Exception e)
			{
			}
			// The height is divided by 100 before squaring, so 175 becomes 1.75, and a weight of
			// 70 gives 70 / 3.0625 = 22.857142857142858.
			height=height/100;
			if(height<=0)
			{
				new AlertDialog.Builder(HealthIndex.this)
				.setTitle(R.string.tip)
				.setMessage(R.string.highfalse)
				.show();				
			}
			else if(weight<=0)
			{
				new AlertDialog.Builder(HealthIndex.this)
				.setTitle(R.string.tip)
				.setMessage(R.string.weightfalse)
				.show();				
			}
			else
			{
				double index=weight/(height*height);
				// Bands are tested in rising order with strict upper bounds, so exactly 18.5 falls
				// in the second band and 23.9 in the third.
				if(index<18.5)
				{
					meditValue.setTextColor(getResources().getInteger(R.color.brown));
			  	    Toast.makeText(HealthIndex.this,R.string.health1,Toast.LENGTH_LONG).show();
					
				}
				else if(index<23.9)					
				{
					meditValue.setTextColor(getResources().getInteger(R.color.white));
			  	    Toast.makeText(HealthIndex.this,R.string.health2,Toast.LENGTH_LONG).show();
					
				}
				else if(index<27.9)					
				{
					meditValue.setTextColor(getResources().getInteger(R.color.brown));
			  	    Toast.makeText(HealthIndex.this,R.string.health3,Toast.LENGTH_LONG).show();
					
				}
				else                                 
				{
					meditValue.setTextColor(getResources().getInteger(R.color.red));
			  	    Toast.makeText(HealthIndex.this,R.string.health4,Toast.LENGTH_LONG).show();
					
				}

				// Appending a digit and cutting one place after the point keeps one decimal
				// without rounding, so 22.857142857142858 becomes "22.8".
				String strvalue=index+"0";
				strvalue=strvalue.substring(0, strvalue.indexOf(".")+2);
				meditValue.setText(strvalue);
				// Values below 5 or above 100 are still shown and coloured, and this dialog comes
				// on top of the band message.
				if(index<5 || index>100)
				{
					new AlertDialog.Builder(HealthIndex.this)
					.setTitle(R.string.tip)
					.setMessage(R.string.mygod)
					.show();				
					
				}
			}
				
			
		}
		else if(v==mbtnHealthCancel)
		{				
		 finish();
		}
		
	}

	/**
	 * Inflates the layout and appends a full-width banner ad below its children; the result
	 * becomes the content view.
	 */
	View initView()
	{
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.healthindex, null);
		//设定广告条的宽高大小		
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);		
		LayoutParams adParams =new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		//把广告条adView添加到layout中
		layout.addView(adView, adParams);
		return layout;
		
		
	}
}
