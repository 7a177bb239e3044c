/*
 * Holds one int resource id constant and cannot be instantiated.
 */
package app.res;

public final class ResourceIds {
	public static final int resourceId;
	
	static {
		resourceId = 2131034112;
	}
	
	private ResourceIds() {
	}
}
