/*
 * Static helpers that format the current time or a millisecond value as date and time strings,
 * parse such strings back into epoch milliseconds, work out dates relative to today, and read
 * today's weekday flag from promotion and discount records. currentCompactTime, currentDateTime,
 * currentDate and todayDate reuse the shared formatter fields. The other methods build a
 * SimpleDateFormat per call. All of them work in the device's default time zone. toTimeOfDay goes
 * through parseToMillis, which calls parseDate, logs the result through LogUtil.logLong, then
 * converts it with toMillis.
 */
package com.quarator.byksellpad.util;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import com.quarator.byksellpad.greendao.DiscountDetail;
import com.quarator.byksellpad.greendao.DiscountItem;
import com.quarator.byksellpad.greendao.MoneyDiscountDetail;
import com.quarator.byksellpad.greendao.PromotionDetail;
import com.quarator.byksellpad.greendao.PromotionItem;
import com.quarator.byksellpad.greendao.PromotionSchedule;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat") 
public class DateUtil {
  private static final String TAG = DateUtils.class.getSimpleName();

  /**
   * Same pattern as shortDateFormat; todayDate formats with this one and currentDate with the
   * other, so both return the same string.
   */
  private final static SimpleDateFormat isoDateFormat = new SimpleDateFormat(
    "yyyy-MM-dd");

  private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
    "yyyy-MM-dd HH:mm:ss");

  /**
   * Fourteen digits with no separators, year first, so strings from currentCompactTime sort in
   * time order.
   */
  private final static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat(
    "yyyyMMddHHmmss");

  private final static SimpleDateFormat shortDateFormat = new SimpleDateFormat(
    "yyyy-MM-dd");
  @SuppressLint("SimpleDateFormat") 
private static final SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm:ss");
 
  public static String currentCompactTime() {
    return compactDateTimeFormat.format(new Date());
  }

  /**
   * Returns local midnight of a yyyy-MM-dd day as epoch milliseconds. Any exception, a null or
   * unparseable string included, gives 0. parse stops after the date part, so trailing text such
   * as a time is ignored.
   */
  public static long dateStringToMillis(String dateString) {
	  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		long startDate = 0;
		try {
			date = (Date) format.parse(dateString);

			startDate = date.getTime();
		} catch (Exception e) {}
		return startDate;
  }
  public static String currentDateTime() {
    return dateTimeFormat.format(new Date());
  }

  public static String currentDate() {
    return shortDateFormat.format(new Date());
  }
  
	/**
	 * Returns now shifted by distanceDay days, going back for negative values. The lenient
	 * Calendar carries an overflowing day into the next month: day 30 of a 31-day month plus 5
	 * gives 35, read as day 4 of the next month.
	 */
	public static String dateTimeAfterDays(int distanceDay) {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date beginDate = new Date();
		Calendar date = Calendar.getInstance();
		date.setTime(beginDate);
		date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
		Date endDate = null;
		try {
			// The round trip drops milliseconds; the string is formatted again with the same
			// pattern, so it equals formatting date.getTime() directly.
			endDate = dft.parse(dft.format(date.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dft.format(endDate);
	}
	
	/**
	 * Same day shift as dateTimeAfterDays, printed as yyyy-MM-dd only.
	 */
	public static String dateOnlyAfterDays(int distanceDay) {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate = new Date();
		Calendar date = Calendar.getInstance();
		date.setTime(beginDate);
		date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
		Date endDate = null;
		try {
			endDate = dft.parse(dft.format(date.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dft.format(endDate);
	}

	public static String firstDayOfMonth() {
		StringBuffer str = new StringBuffer();
		SimpleDateFormat dateFormater = new SimpleDateFormat(("yyyy-MM-dd"));
		
		Calendar cal=Calendar.getInstance();
		cal.set(Calendar.DATE, 1);
		cal.getTime();
		String  firstday=dateFormater.format(cal.getTime()); 
		return firstday;
	}  
	public static String lastDayOfMonth() {
		StringBuffer str = new StringBuffer();
		SimpleDateFormat dateFormater = new SimpleDateFormat(("yyyy-MM-dd"));
		
		Calendar cal=Calendar.getInstance();
		// The real length of the current month, from 28 to 31, e.g. 29 for a leap-year February.
		int last = cal.getActualMaximum(Calendar.DATE);
		cal.set(Calendar.DAY_OF_MONTH,last);
		String  lastday=dateFormater.format(cal.getTime()); 
		return lastday;
	}  
	
	public static int currentYear() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		return year;
	}
	
	public static String todayDate() {
		return isoDateFormat.format(new Date());
	}
	
	/**
	 * The long is boxed and handed to DateFormat's Object overload, which reads a Number as epoch
	 * milliseconds.
	 */
	public static String formatDate(long time ){
		DateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd");
		
		return sdf.format(time);
	}

	/**
	 * Keeps only the HH:mm:ss part of a full yyyy-MM-dd HH:mm:ss string; a ParseException gives an
	 * empty string.
	 */
	public static String toTimeOfDay(String time) {
		long tim = 0;
		try {
		    tim = DateUtil.parseToMillis(time, "yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
			return formatter.format(tim);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String formatDateTime(long time ){
		DateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
		
		return sdf.format(time);
	}

	public static String formatTime(long time) {
		DateFormat sdf = new SimpleDateFormat( "HH:mm:ss");

		return sdf.format(time);
	}

	/**
	 * Calendar.MONTH is zero-based: January is 0, December is 11.
	 */
	public static int currentMonth() {
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH);
		return month;
	}
	
	public static int currentDayOfMonth() {
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.DAY_OF_MONTH);
		return month;
	}
	/**
	 * A time of day "HH:mm:ss" on today's date, so it compares with the current time. A
	 * ParseException returns the current time instead.
	 */
	public static Long timeStringToMillis(String time) {
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		long simpleTime = System.currentTimeMillis();
		try {
			// formatDate and this parser share the default time zone, so the date prefix and the
			// time are read in the same zone.
			date = (Date) format.parse(formatDate(simpleTime) + " " + time);

			simpleTime = date.getTime();
		} catch (ParseException e) {}
		return simpleTime;
	}
	
	  /**
	   * A ParseException from parseDate reaches the caller. The parsed Date's toString is logged
	   * before conversion.
	   */
	  public static long parseToMillis(String strTime, String formatType) throws ParseException {
	    Date date = parseDate(strTime, formatType);
	    LogUtil.logLong(date+"");
	    if (date == null) {
	      return 0l;
	    } else {
	      long currentTime = toMillis(date);
	      return currentTime;
	    }
	  }
	 
	  /**
	   * A new formatter per call, so any pattern can be passed; ParseException is thrown when the
	   * start of strTime does not match.
	   */
	  public static Date parseDate(String strTime, String formatType) throws ParseException {
	    SimpleDateFormat formatter = new SimpleDateFormat(formatType);
	    Date date = formatter.parse(strTime);
	    return date;
	  }
	 
	  public static long toMillis(Date date) {
	    return date.getTime();
	  }

	  // Calendar.DAY_OF_WEEK starts at 1 for Sunday, which maps to the 7th weekday flag
	  public static String  weekdayValueForPromotionDetail(PromotionDetail item) {
		  // Calendar counts 1 for Sunday to 7 for Saturday, so Monday (2) reads wk1Yn and Saturday
		  // (7) reads wk6Yn. DAY_OF_WEEK is always 1 to 7, so one branch always replaces the day
		  // number with the flag.
		  String mWay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
		  if ("1".equals(mWay)) {
			  mWay = item.wk7Yn;
		  } else if ("2".equals(mWay)) {
			  mWay = item.wk1Yn;
		  } else if ("3".equals(mWay)) {
			  mWay = item.wk2Yn;
		  } else if ("4".equals(mWay)) {
			  mWay = item.wk3Yn;
		  } else if ("5".equals(mWay)) {
			  mWay = item.wk4Yn;
		  } else if ("6".equals(mWay)) {
			  mWay = item.wk5Yn;
		  } else if ("7".equals(mWay)) {
			  mWay = item.wk6Yn;
		  }
		return mWay;
	  }
	  
	  
	  /**
	   * Same Sunday-to-flag-7 mapping, through the schedule's weekday getters.
	   */
	  public static String weekdayValueForPromotionSchedule(PromotionSchedule item) {
			String mWay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
			if ("1".equals(mWay)) {
				mWay = item.getWeekday7Flag();
			} else if ("2".equals(mWay)) {
				mWay = item.getWeekday1Flag();
			} else if ("3".equals(mWay)) {
				mWay = item.getWeekday2Flag();
			} else if ("4".equals(mWay)) {
				mWay = item.getWeekday3Flag();
			} else if ("5".equals(mWay)) {
				mWay = item.getWeekday4Flag();
			} else if ("6".equals(mWay)) {
				mWay = item.getWeekday5Flag();
			} else if ("7".equals(mWay)) {
				mWay = item.getWeekday6Flag();
			}
		return mWay;
	  }
	  
	  /**
	   * Same weekday mapping, through this record's getters.
	   */
	  public static String weekdayValueForDiscountItem(DiscountItem item) {

			String mWay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
			if ("1".equals(mWay)) {
				mWay = item.getWk7Yn();
			} else if ("2".equals(mWay)) {
				mWay = item.getWk1Yn();
			} else if ("3".equals(mWay)) {
				mWay = item.getWk2Yn();
			} else if ("4".equals(mWay)) {
				mWay = item.getWk3Yn();
			} else if ("5".equals(mWay)) {
				mWay = item.getWk4Yn();
			} else if ("6".equals(mWay)) {
				mWay = item.getWk5Yn();
			} else if ("7".equals(mWay)) {
				mWay = item.getWk6Yn();
			}
		return mWay;
	  }
	  
	  /**
	   * Same weekday mapping, through this record's getters.
	   */
	  public static String weekdayValueForDiscountDetail(DiscountDetail item) {
			String mWay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
			if ("1".equals(mWay)) {
				mWay = item.getWk7Yn();
			} else if ("2".equals(mWay)) {
				mWay = item.getWk1Yn();
			} else if ("3".equals(mWay)) {
				mWay = item.getWk2Yn();
			} else if ("4".equals(mWay)) {
				mWay = item.getWk3Yn();
			} else if ("5".equals(mWay)) {
				mWay = item.getWk4Yn();
			} else if ("6".equals(mWay)) {
				mWay = item.getWk5Yn();
			} else if ("7".equals(mWay)) {
				mWay = item.getWk6Yn();
			}
		return mWay;
	  }
	  /**
	   * Same weekday mapping, through this record's getters.
	   */
	  public static String weekdayValueForMoneyDiscountDetail(MoneyDiscountDetail item) {
			String mWay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
			if ("1".equals(mWay)) {
				mWay = item.getWk7Yn();
			} else if ("2".equals(mWay)) {
				mWay = item.getWk1Yn();
			} else if ("3".equals(mWay)) {
				mWay = item.getWk2Yn();
			} else if ("4".equals(mWay)) {
				mWay = item.getWk3Yn();
			} else if ("5".equals(mWay)) {
				mWay = item.getWk4Yn();
			} else if ("6".equals(mWay)) {
				mWay = item.getWk5Yn();
			} else if ("7".equals(mWay)) {
				mWay = item.getWk6Yn();
			}
		return mWay;
	  }

	  /**
	   * Same weekday mapping, through this record's getters.
	   */
	  public static String weekdayValueForPromotionItem(PromotionItem item) {
			String mWay = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
			if ("1".equals(mWay)) {
				mWay = item.getWk7Yn();
			} else if ("2".equals(mWay)) {
				mWay = item.getWk1Yn();
			} else if ("3".equals(mWay)) {
				mWay = item.getWk2Yn();
			} else if ("4".equals(mWay)) {
				mWay = item.getWk3Yn();
			} else if ("5".equals(mWay)) {
				mWay = item.getWk4Yn();
			} else if ("6".equals(mWay)) {
				mWay = item.getWk5Yn();
			} else if ("7".equals(mWay)) {
				mWay = item.getWk6Yn();
			}
		return mWay;
	  }
}
