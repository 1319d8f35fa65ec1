/*
 * Codes that choose how ReloadCoverFlow animates a change of page.
 */
package com.talvovex.maegame.ui.coverflow;

public class CVStyle {
  
  public static final int FADE = 0;
  public static final int SLIDE = 1;
}
