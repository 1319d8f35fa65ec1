/*
 * A toggle button that joins a shared list and records its position there. When its state is set,
 * it unchecks every member of that list, marks itself checked and then runs the parent's state
 * logic.
 */
package com.talvovex.maegame.ui.radiobutton;

import com.talvovex.maegame.ui.button.MToggleButton;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MRadioButton extends MToggleButton {
	private ArrayList<MRadioButton> group;
	private int index;

	public MRadioButton(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		unCheck();
	}
	
	/**
	 * A null argument gives the button a new list of its own. The index is the list size before
	 * adding, so the first member gets 0.
	 */
	public void setGroup(ArrayList<MRadioButton> group) {
		if (group == null) {
			group = new ArrayList<MRadioButton>();
		}
		this.group = group;
		this.index = group.size();
		group.add(this);
	}
	
	@Override
	protected void setState() {
		// The loop also unchecks this button, so isChecked must be set after it.
		if (group != null) {
			int size = group.size();
			for (int i = 0; i < size; i++) {
				MRadioButton rbtn = group.get(i);
				rbtn.unCheck();
			}
		}
		isChecked = true;
		super.setState();
	}
	
	public int getIndex() {
		return index;
	}
}
