/*
 * Formats numeric strings and floats as fixed-decimal text, falling back to a zero string for
 * empty, zero or unparseable input, and tests strings for digits, int or decimal form.
 */
package com.quarator.byksellpad.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import me.jessyan.autosize.utils.LogUtils;

public class NumberFormatUtil {

public static String formatAmount(String amount) {

try {
	if(TextUtils.isEmpty(amount)){
		return ZERO_STR;
	}
// At least one integer digit and two decimals: 3.456 becomes 3.46.
DecimalFormat df = new DecimalFormat("#####0.00");
double d = Double.parseDouble(amount);
if(d == 0){
	return ZERO_STR;
}
return df.format(d);

} catch (Exception ex) {
LogUtils.d("出错了:"+ex);
return ZERO_STR;

}

}





public static String formatFloatAmount(float amount) {

try {
	if(TextUtils.isEmpty(amount+"")){
		return ZERO_STR;
	}
// Zero gives 0.000, but an exception still gives 0.00.
DecimalFormat df = new DecimalFormat("#0.000");
if(amount == 0){
	return ZERO_STR_THREE;
}
return df.format(amount);

} catch (Exception ex) {
LogUtils.d("出错了:"+ex);
return ZERO_STR;

}

}


public static String formatOneDecimal(String amount) {

try {
	if(TextUtils.isEmpty(amount)){
		return ZERO_STR;
	}
// 2.26 becomes 2.3, yet empty, zero and bad input give 0.00.
DecimalFormat df = new DecimalFormat("#####0.0");
double d = Double.parseDouble(amount);
if(d == 0){
	return ZERO_STR;
}
return df.format(d);

} catch (Exception ex) {
LogUtils.d("出错了:"+ex);
return ZERO_STR;

}

}

public static boolean isDigits(String str) {

	 // The star allows no digits, so an empty string matches.
	 java.util.regex.Pattern pattern=java.util.regex.Pattern.compile("[0-9]*"); 
	   
	 java.util.regex.Matcher match=pattern.matcher(str);
	   
	  return match.matches();

	}
public static boolean isNumeric(String value) {
	// 3000000000 is outside int range and has no point, so it is not numeric.
	return isInteger(value) || isDecimal(value);
}

public static boolean isInteger(String value) {
	try {
		Integer.parseInt(value);
		return true;
	} catch (NumberFormatException e) {
		return false;
	}
}

public static boolean isDecimal(String value) {
	try {
		Double.parseDouble(value);
		// Parseable input counts only with a point, so 1e5 is false.
		if (value.contains("."))
			return true;
		return false;
	} catch (NumberFormatException e) {
		return false;
	}
}
private static final String ZERO_STR = "0.00";
private static final String ZERO_STR_THREE = "0.000";


}
