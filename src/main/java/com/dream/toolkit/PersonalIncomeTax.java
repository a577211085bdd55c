/*
 * Calculates income tax for an income type chosen in a spinner and shows the tax and the amount
 * left after it. Picking a type runs onItemSelected, which sets the two secondary fields' values,
 * enabled state and labels. The calculate button checks that the three inputs are not empty and
 * calls calculate, which parses them and dispatches on the same spinner id to a bracket method.
 * Each bracket method returns its tax as a string cut to one decimal, which calculate parses back
 * to get the remainder, so spinner positions must line up with the case numbers in both switches.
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

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class PersonalIncomeTax extends Activity implements OnClickListener, OnItemSelectedListener {

	private Spinner mspinIncomeType;
	private Button mbtnCalcu;
	private Button mbtnCancel;
	private EditText meditIncome;
	private EditText meditSocial;
	private EditText meditOrigin;
	private EditText meditTax;
	private EditText meditRemain;
	private TextView mtextSocial;
	private TextView mtextOrigin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	View myview=initView();			
		setContentView(myview);

		//为Spinner准备ArrayAdapter
		mspinIncomeType=(Spinner)findViewById(R.id.incometype);
		ArrayAdapter<CharSequence> adapterIncome = ArrayAdapter .createFromResource(this, R.array.incometype, android.R.layout.simple_spinner_item);
		adapterIncome.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mspinIncomeType.setAdapter(adapterIncome);
		//注册监听器
		mspinIncomeType.setOnItemSelectedListener(this);
		//注册按钮
		mbtnCalcu=(Button)findViewById(R.id.calcu);
		mbtnCalcu.setOnClickListener(this);
		mbtnCancel=(Button)findViewById(R.id.incomecancel);
		mbtnCancel.setOnClickListener(this);
		
		meditIncome=(EditText)findViewById(R.id.incomeedit);
		meditSocial=(EditText)findViewById(R.id.socialedit);
		meditOrigin=(EditText)findViewById(R.id.originedit);
		meditTax=(EditText)findViewById(R.id.taxedit);
		meditRemain=(EditText)findViewById(R.id.remainedit);
		mtextOrigin=(TextView)findViewById(R.id.origintextid);
		mtextSocial=(TextView)findViewById(R.id.socialtextid);
		
	}

	
	@Override
	public void onClick(View v) {
		if(v==mbtnCalcu)
		{
			// Emptiness is checked here, and text that is not a number in calculate. The types that
			// disable the two fields fill them with 0, so they pass.
			if(meditIncome.getText().toString().length()==0)
			{
				new AlertDialog.Builder(PersonalIncomeTax.this)
				.setTitle(R.string.tip)
				.setMessage(R.string.noincome)
				.show();	
			}
			else if(meditSocial.getText().toString().length()==0)
			{
				String strtip;
				// For type 8 the two fields hold amounts with other meanings (see calculate), so
				// their own messages are shown.
				if(mspinIncomeType.getSelectedItemId()!=8)
				  strtip=getResources().getString(R.string.nosocial);
				else
					strtip=getResources().getString(R.string.nosocial2);
				new AlertDialog.Builder(PersonalIncomeTax.this)
				.setTitle(R.string.tip)
				.setMessage(strtip)
				.show();	
				
			}
			else if(meditOrigin.getText().toString().length()==0)
			{
				String strtip;
				if(mspinIncomeType.getSelectedItemId()!=8)
				  strtip=getResources().getString(R.string.noorigin);
				else
					strtip=getResources().getString(R.string.noorigin2);
				new AlertDialog.Builder(PersonalIncomeTax.this)
				.setTitle(R.string.tip)
				.setMessage(strtip)
				.show();				
			}
			else try
			{
				// A NumberFormatException from any of the three input parses lands here, before
				// any result field is written.
				calculate();
			}catch(NumberFormatException e)
			{
				new AlertDialog.Builder(PersonalIncomeTax.this)
				.setTitle(R.string.tip)
				.setMessage(R.string.invalidnum)
				.show();
			}
			
			
		}
		else if(v==mbtnCancel)
		{					
		 finish();
		}
		
	}
    private void calculate()
    {
      int type=(int) mspinIncomeType.getSelectedItemId();
      double dbtax=0;
      String strtax="0";
      double remain = 0;
      //获取各个数据
      double income=Double.parseDouble(meditIncome.getText().toString());
      // The second field is a percentage of income here: 10 on an income of 10000 gives 1000.
      double social=Double.parseDouble(meditSocial.getText().toString())*income/100;
      double origin=Double.parseDouble(meditOrigin.getText().toString());
      double incometemp=income-social-origin;
      
      switch(type)
      {
      case 0:
      {	  
          // Example: income 10000, field 10 and allowance 3500 leave 5500, taxed 5500 × 20% − 555
          // = 545, leaving 10000 − 1000 − 545 = 8455.
          strtax=Taxsalary(incometemp);
          dbtax=Double.parseDouble(strtax);
          remain=income-social-dbtax;
          break;
      }
       
      case 1:
      case 2:
      {
    	  // These types tax the whole income; their other two fields are disabled and zero and are
    	  // not read here.
    	  strtax=TaxIndividual(income);
    	  dbtax=Double.parseDouble(strtax);
    	  remain=income-dbtax;
          break;
      }
      case 3:                        //劳务报酬
      {
    	  strtax=TaxLabour(income);
    	  dbtax=Double.parseDouble(strtax);
    	  remain=income-dbtax;
          break;
      }
      case 4:                        //稿酬
      {
    	  // The general tax is cut to 70% and truncated again, and the remainder uses that
    	  // truncated string so it matches the shown tax: 10000 gives 1600, then 1120.0.
    	  dbtax=Double.parseDouble(TaxOther(income));
    	  dbtax=dbtax*70/100;
    	  strtax=String.valueOf(dbtax)+"0";
    	  strtax=strtax.substring(0,strtax.indexOf(".")+2);
    	  remain=income-Double.parseDouble(strtax);
          break;
    	  
      }
      case 5:
      case 7:
      {
    	  strtax=TaxOther(income);
    	  dbtax=Double.parseDouble(strtax);
    	  remain=income-dbtax;
          break;
    	  
      }
      case 6:
      case 9:
      case 10:
      {
    	  // A flat 20% of the whole income with no allowance, truncated to one decimal like the
    	  // bracket results.
    	  dbtax=income*20/100;
    	  strtax=String.valueOf(dbtax)+"0";
    	  strtax=strtax.substring(0,strtax.indexOf(".")+2);
    	  remain=income-income*20/100;
          break;
      }
      case 8:
      {
    	  // Here the second field is the property's original value, an amount, not a percentage.
    	  incometemp=income-Double.parseDouble(meditSocial.getText().toString())-origin;
    	  // When costs exceed the income only a dialog is shown; tax stays "0" and remain 0, so
    	  // the fields below read 0 and 0.0.
    	  if(incometemp<0)
    	  {
    		  new AlertDialog.Builder(PersonalIncomeTax.this)
				.setTitle(R.string.tip)
				.setMessage(R.string.notenoughfortax)
				.show();	
    	  }
    	  else
    	  {
    	  dbtax=incometemp*20/100;
    	  strtax=String.valueOf(dbtax)+"0";
    	  strtax=strtax.substring(0,strtax.indexOf(".")+2);
    	  remain=incometemp-incometemp*20/100;
    	  }
          break;
      }
      }
      //把计算结果文本框里面显示
      meditTax.setText(strtax);
      // The remainder is cut to one decimal the same way as the tax strings.
      strtax=String.valueOf(remain)+"0";
      strtax=strtax.substring(0,strtax.indexOf(".")+2);
      meditRemain.setText(strtax);
    	  
    }


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
      // Runs on each spinner selection and overwrites whatever the user typed in the two secondary
      // fields.
      int selectid=(int) mspinIncomeType.getSelectedItemId();
      switch(selectid)
      {
      case 0:
      {
    	  meditSocial.setEnabled(true);
    	  meditOrigin.setEnabled(true);
    	  meditSocial.setText("0");
          // Type 0 offers 3500 as the allowance subtracted before the salary brackets.
          meditOrigin.setText("3500");
          mtextSocial.setText(R.string.social);
          mtextOrigin.setText(R.string.origin);
    	  break;
      }
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6: 
      case 7: 
      case 9:
      case 10:       
      {
          meditSocial.setText("0");
          meditOrigin.setText("0");
          meditSocial.setEnabled(false);
    	  meditOrigin.setEnabled(false);
    	  break;
      }    		  
      
      case 8:
      { 
    	  meditSocial.setEnabled(true);
    	  meditOrigin.setEnabled(true);
    	  meditSocial.setText("0");
    	  meditOrigin.setText("0");
    	  // Only types 0 and 8 set the labels; the other types keep whichever labels were set
    	  // last.
    	  mtextSocial.setText("财产原值:");
    	  mtextOrigin.setText("合理交易费用:");
    	  break;
      }
      }
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
 
	/**
	 * Applies progressive bands with a quick deduction: tax = amount × rate / 100 − deduction of
	 * the band holding the amount. Upper bounds are inclusive, so 1500 is still taxed at 3%, and a
	 * zero or negative amount yields "0.0".
	 */
	private String Taxsalary(double income)          //计算工资薪金税
	{
		String strtax="0";
		double tax=0;

		int rate=0;
		int deduct=0;
		if(income<=1500)
		{
			rate=3;
			deduct=0;
		}
		else if(income<=4500)
		{
			rate=10;
			deduct=105;
		}
		else if(income<=9000)
		{
			rate=20;
			deduct=555;
		}
		else if(income<=35000)
		{
			rate=25;
			deduct=1005;
		}
		else if(income<=55000)
		{
			rate=30;
			deduct=2755;
		}
		else if(income<=80000)
		{
			rate=35;
			deduct=5505;
		}
		else
		{
			rate=45;
			deduct=13505;
		}	
		tax=income*rate/100-deduct;
		if(tax<0)
			tax=0;
		// Appending "0" and cutting one place after the point truncates to one decimal, so 123.456
		// becomes "123.4".
		strtax=tax+"0";
		strtax=strtax.substring(0, strtax.indexOf(".")+2);
		return strtax;
		
	}
	
	/**
	 * The same band method with five bands, applied to the whole income: 20000 falls in the 20%
	 * band and pays 4000 − 1250 = 2750.
	 */
	private String TaxIndividual(double income)          //计算个体工商户所得税
	{
		String strtax="0";
		double tax=0;
		
		int rate=0;
		int deduct=0;
		if(income<=5000)
		{
			rate=5;
			deduct=0;
		}
		else if(income<=10000)
		{
			rate=10;
			deduct=250;
		}
		else if(income<=30000)
		{
			rate=20;
			deduct=1250;
		}
		else if(income<=50000)
		{
			rate=30;
			deduct=4250;
		}
		else
		{
			rate=35;
			deduct=6750;
		}	
		tax=income*rate/100-deduct;
		if(tax<0)
			tax=0;  //该月无需缴纳个人所得税
		strtax=tax+"0";
		strtax=strtax.substring(0, strtax.indexOf(".")+2);
		return strtax;
		
	}
	
	/**
	 * Deducts 2000 from amounts up to 4000 and 20% from larger ones, then taxes the rest at 20%:
	 * 3000 pays 200 and 5000 pays 800. Amounts under 2000 give a negative figure that is clamped
	 * to 0.
	 */
	private String TaxOther(double income)          //计算其他所得税
	{
		String strtax="0";
		double tax=0;
		
		if(income<=4000)
		{
			tax=(income-2000)*20/100;
		}
		else
		{
			tax=(income-income*20/100)*20/100;
		}
		if(tax<0)
			tax=0;  //该月无需缴纳个人所得税
		strtax=tax+"0";
		strtax=strtax.substring(0, strtax.indexOf(".")+2);
		return strtax;
		
	}
	private String TaxLabour(double income)          //计算劳务报酬所得税
	{
		String strtax="0";
		double tax=0;
		
		int rate=0;
		int deduct=0;
		double taxable=income;  //计算应缴税额
		
		// The band below is chosen on the amount after this deduction. For example, 30000
		// becomes 24000, takes the 30% band and pays 7200 - 2000 = 5200.
		if(taxable<=4000)
		{
			taxable=taxable-2000;
		}
		else
		{
			taxable=taxable-taxable*20/100;
		}
		// Exactly 20000 after deduction stays in the 20% band with no deduction.
		if(taxable<=20000)
		{
			rate=20;
			deduct=0;
		}
		else if(taxable<=50000)
		{
			rate=30;
			deduct=2000;
		}
		else
		{
			rate=40;
			deduct=7000;
		}	
		tax=taxable*rate/100-deduct;
		if(tax<0)
			tax=0;  //该月无需缴纳个人所得税
		strtax=tax+"0";
		strtax=strtax.substring(0, strtax.indexOf(".")+2);
		return strtax;
		
	}
	/**
	 * Inflates the tax layout and appends a full-width banner ad at its end; the ids looked up in
	 * onCreate come from this layout.
	 */
	View initView()
	{
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.personincometax, null);
		//设定广告条的宽高大小		
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);		
		LayoutParams adParams =new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		//把广告条adView添加到layout中
		layout.addView(adView, adParams);
		return layout;
		
		
	}

}
