// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

/** The camera is stretched over the whole surface. */
public class FillResolutionPolicy {
}
