/*
 * Builds an alert dialog whose body is the quit layout and whose title is the quit string; the
 * constructor inflates the layout before setUp installs it.
 */
package com.obtaro.app.exitdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evvezo.bubblesshootersagagame.R;

public class QuitDialog extends AlertDialog {
	private View mLayout;

	public QuitDialog(Context context) {
		super(context);
		LayoutInflater factory = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root, so no parent supplies layout parameters to the root view.
		mLayout = factory.inflate(R.layout.quit, null);
		setUp();
	}

	private void setUp() {
		setView(mLayout);
		setTitle(getContext().getString(R.string.t_quit));
	}
}
