/*
 * Converts a non-negative yuan amount typed by the user into uppercase Chinese money numerals and
 * shows the result under the input. onCreate builds the layout plus a banner through initView.
 * onClick checks the input, rejects amounts of 1E13 or more, and passes the rest to the static
 * convertChinese, which builds the text digit by digit and then tidies the zeros.
 */
package com.dream.toolkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class RMBConvert extends Activity implements View.OnClickListener {
	//把元转换成分为单位，浮点数四舍五入取整
	private static final int YUAN_TO_FEN_RATIO = 100;
	//消除浮点数精度误差
	private static final double FIX_FLOAT_ERR_NUMBER = 0.000001;
	private EditText meditInputNum;
	private EditText meditResult;
	private Button mbtnConvert;
	private Button mbtnConvertCancel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// The content view has to be set before the findViewById calls below, which search the
		// inflated layout.
		View view = initView();
		setContentView(view);
		meditInputNum = (EditText)findViewById(R.id.editinputnum);
		meditResult = (EditText)findViewById(R.id.editresult);
		mbtnConvert = (Button)findViewById(R.id.rmbconvert);
		mbtnConvert.setOnClickListener(this);
		mbtnConvertCancel = (Button)findViewById(R.id.rmbconvertcancel);
		mbtnConvertCancel.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v == mbtnConvert){	
			String strInputNum = meditInputNum.getText().toString();    //获得输入，准备转换
			double dNum = 0;
			try{
				// Empty, non-numeric or negative text throws, which shows the invalid-number dialog.
				dNum = Double.parseDouble(strInputNum);
				if(dNum < 0) throw new NumberFormatException(strInputNum);
			}catch(Exception e){
				//弹出对话框
				new AlertDialog.Builder(this).setTitle(R.string.tip)
				.setMessage(R.string.invalidnum)
				.show();
				return;
			}
			// allUnit holds 15 places, from fen up to the top 万, so amounts are capped at 1E13
			// yuan, which is 15 fen digits.
			if(dNum >= 1E13){
				new AlertDialog.Builder(this).setTitle(R.string.tip)
				.setMessage(R.string.solarge)
				.show();
			}else{
				meditResult.setText(convertChinese(dNum));  //输出转换结果
			}
		}
		else if(v == mbtnConvertCancel){
			finish();
		}
	}
	
    /** 转换中文大写的金额
     * @param money 需要转换的金额
     * @return String: 转换后的中文大写金额
     */
    public static String convertChinese(double money) {
        char[] allNum = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};
        char[] allUnit = {'分', '角', '元', '拾', '佰', '仟', '万','拾', '佰', '仟',
                          '亿','拾', '佰', '仟', '万'};    
        // Example: 1.05 becomes round(105.000001) = 105, which gives the string "105".
        String strMoney = String.valueOf(Math.round(money * YUAN_TO_FEN_RATIO + FIX_FLOAT_ERR_NUMBER));    //转换为以分为单位的一串字符串
        String strChinese = "";
        for(int i=0; i< strMoney.length(); i++){
        	//反序读取输入的数字，把每个数字对应的中文大写存入strChinese
        	int loc = strMoney.charAt(strMoney.length()-1-i)-'0';
        	// Digits are read from the right, so index i pairs each digit with its place unit. For
        	// "105" this builds 壹元零角伍分.
        	strChinese = allNum[loc] + "" + allUnit[i] + strChinese;
        }
        // Each pass depends on what the earlier ones leave, so their order matters. Example for
        // 100: 壹佰零拾零元零角零分 is reduced step by step to 壹佰元零. The final line then drops the trailing
        // 零 and appends 整, giving 壹佰元整.
        strChinese = strChinese.replaceAll("零仟","零").replaceAll("零佰","零").replaceAll("零拾","零");
		strChinese = strChinese.replaceAll("零亿","亿").replaceAll("零万","万").replaceAll("零元","元");
		strChinese = strChinese.replaceAll("零角","零").replaceAll("零分","零");
		strChinese = strChinese.replaceAll("零零","零").replaceAll("零亿","亿").replaceAll("零零","零");
		strChinese = strChinese.replaceAll("零万","万").replaceAll("零零","零").replaceAll("零元","元");
		// 零亿 is left when all four digits of the 亿 group are zero (壹万零亿 for 1E12), and 亿万
		// when all four digits of the 万 group are.
		strChinese = strChinese.replaceAll("零亿","亿").replaceAll("亿万","亿").replaceAll("零$", "").replaceAll("元$","元整");
		
        return strChinese;
    }

	View initView(){
		LinearLayout bgView = (LinearLayout)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate
		(R.layout.rmbconvert, null);
		// The banner is appended after the inflated content, so it sits at the bottom of the
		// vertical layout.
		AdView adView = new AdView(this, AdSize.FIT_SCREEN);
     	ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bgView.addView(adView, layoutParams);
		return bgView;
	}
}
