/*
 * A list of radio buttons that checks one by position; an out-of-range index falls back to the
 * first button.
 */
package com.talvovex.maegame.ui.radiobutton;

import java.util.ArrayList;

public class MRadioBtnGroup extends ArrayList<MRadioButton> {
	private static final long serialVersionUID = 1L;
	
	public void check(int index) {
		if (index < 0 || index > size() - 1) index = 0;
		get(index).check();
	}
}
