package com.lanrevex.hsk4heropro;

/** Application resource identifiers.
 */
public final class R {

	public final static class attr {
	}

	public final static class drawable {
		public final static int ic_launcher = 0x7f020000;
	}

	public final static class string {
		public final static int app_name = 0x7f030000;
	}

	public final static class style {
		public final static int GdxTheme = 0x7f040000;
	}
}
