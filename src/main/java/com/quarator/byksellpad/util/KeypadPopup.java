/*
 * A numeric keypad in a popup that edits the text of one TextView. A toggle method binds the
 * TextView, copies its text into inputText and marks the input fresh. Each key press then runs
 * onClick, which calls handleKey to edit inputText and write it back through refreshDisplay. The
 * first digit after showing replaces the old value instead of appending, and a long press on clear
 * resets to 0. decimalMode 1 inflates the second layout, any other value the default one.
 */
package com.quarator.byksellpad.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarator.bykSellPad.R;

public class KeypadPopup extends PopupWindow implements View.OnClickListener,
		View.OnLongClickListener {
	private Activity activity;
	/**
	 * Set by either toggle method, which must run before any key is handled.
	 */
	private TextView displayView;
	private String inputText;
	private boolean freshInput = true;
	private View contentView;
	private int decimalMode = 0;
	private TextView keyOne, keyTwo, keyThree, keyFour, keyFive, keySix,
			keySeven, keyEight, keyNine, keyZero, keyPoint, keyClear;

	/**
	 * true reloads inputText from the bound TextView, false resets it to 0.
	 */
	private void updateInput(boolean hav) {
		if (hav) {
			inputText = displayView.getText().toString();
		} else {
			inputText = "0";
		}
		refreshDisplay();
	}

	/**
	 * An empty or null inputText shows as 0 but stays unchanged.
	 */
	private void refreshDisplay() {
		displayView.setText(inputText != null && !"".equals(inputText) ? inputText
				: "0");
	}

	/**
	 * Results longer than 7 characters are refused, so at most 7 digits reach parseInt and the int
	 * range is never exceeded. Without a point, parseInt strips leading zeros: 0 then 5 gives 05,
	 * stored as 5. With a point the text is kept: 0. then 5 gives 0.5.
	 */
	private void handleKey(String value) {
		if ("CLR".equals(value)) {
			updateInput(false);
			return;
		} else if ("CL".equals(value)) {
			if (TextUtils.isEmpty(inputText))
				return;
			inputText = inputText.substring(0, inputText.length() - 1);
			// The shortened text still passes the checks below; deleting the last digit leaves an
			// empty string, shown as 0.
			value = "";
		} else if (".".equals(value)) {
			if (inputText.indexOf(".") != -1)
				return;
		}

		String tmpValue = inputText + value;

		if (tmpValue.length() > 7) {
			return;
		}

		if (tmpValue.indexOf(".") != -1) {
			inputText = tmpValue;
		} else if (!TextUtils.isEmpty(tmpValue)) {
			int tmpValueInt = Integer
					.parseInt(tmpValue != null && !"".equals(tmpValue) ? tmpValue
							: "0");
			inputText = tmpValueInt + "";
		}
		refreshDisplay();
	}

	public KeypadPopup(Activity activity) {
		this.activity = activity;
		initView();
	}

	public KeypadPopup(Activity activity, int decimalMode) {
		this.activity = activity;
		this.decimalMode = decimalMode;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (decimalMode == 1) {
			this.contentView = inflater.inflate(R.layout.layout_key_pop2, null);
		} else {
			this.contentView = inflater.inflate(R.layout.layout_key_pop, null);
		}
		// Measuring with unspecified size makes the measured width and height usable in
		// toggleAtLocation before the first show.
		contentView.measure(0, 0);
		GridLayout layout = (GridLayout) contentView
				.findViewById(R.id.grid_pf);

		keyOne = contentView.findViewById(R.id.one);
		keyTwo = contentView.findViewById(R.id.two);
		keyClear = contentView.findViewById(R.id.clear);

		keyThree = contentView.findViewById(R.id.three);
		keyFour = contentView.findViewById(R.id.four);
		keyFive = contentView.findViewById(R.id.five);

		keySix = contentView.findViewById(R.id.six);
		keySeven = contentView.findViewById(R.id.seven);
		keyEight = contentView.findViewById(R.id.eight);

		keyNine = contentView.findViewById(R.id.nine);
		keyZero = contentView.findViewById(R.id.zero);
		keyPoint = contentView.findViewById(R.id.point);

		keyOne.setOnClickListener(this);
		keyTwo.setOnClickListener(this);
		keyThree.setOnClickListener(this);
		keyFour.setOnClickListener(this);
		keyFive.setOnClickListener(this);
		keySix.setOnClickListener(this);
		keySeven.setOnClickListener(this);
		keyEight.setOnClickListener(this);
		keyNine.setOnClickListener(this);
		keyZero.setOnClickListener(this);
		keyPoint.setOnClickListener(this);
		keyClear.setOnClickListener(this);
		keyClear.setOnLongClickListener(this);

		int height = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		setContentView(contentView);
		setWidth(280);
		setHeight(300);
		setFocusable(true);
		setOutsideTouchable(true);
		this.update();
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
	}

	/**
	 * A new show starts fresh input from parent's current text; a second call dismisses.
	 */
	public void toggleDropDown(TextView parent) {
		if (!isShowing()) {
			this.displayView = parent;
			freshInput = true;
			updateInput(true);
			showAsDropDown(parent);
		} else {
			dismiss();
		}
	}

	public void toggleAtLocation(TextView parent, int y) {
		if (!isShowing()) {
			this.displayView = parent;
			freshInput = true;
			updateInput(true);
			int popupWidth = contentView.getMeasuredWidth();
			int popupHeight = contentView.getMeasuredHeight();
			int[] location = new int[2];
			parent.getLocationOnScreen(location);
			// Centres the popup on parent, with y absolute: parent left 100, width 200, popup
			// width 280 gives x = 100 + 100 - 140 = 60.
			showAtLocation(parent, Gravity.NO_GRAVITY, location[0]
					+ parent.getWidth() / 2 - popupWidth / 2, y);
		} else {
			dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// On fresh input each digit first empties inputText, so it replaces the loaded value.
		// Clear leaves freshInput set, so the next digit still replaces.
		switch (v.getId()) {
		case R.id.clear:
			handleKey("CL");
			break;
		case R.id.eight:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("8");
			break;
		case R.id.five:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("5");
			break;
		case R.id.four:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("4");
			break;
		case R.id.nine:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("9");
			break;
		case R.id.one:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("1");
			break;
		case R.id.point:
			if (freshInput) {
				// A point on fresh input starts from 0, giving 0.
				inputText = "0";
				freshInput = false;
			}
			handleKey(".");
			break;
		case R.id.seven:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("7");
			break;
		case R.id.six:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("6");
			break;
		case R.id.three:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("3");
			break;
		case R.id.two:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("2");
			break;
		case R.id.zero:
			if (freshInput) {
				inputText = "";
				freshInput = false;
			}
			handleKey("0");
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Returning true consumes the long press, so no click follows it.
		handleKey("CLR");
		return true;
	}
}
