package com.peldaro.android.file;

public class FileMgr {

	/**
	 * The extension of the last path segment with its dot (".mp3"), or "" when there is none.
	 */
	public static String getExtension(String path) {
		// Dots in earlier segments never count, so "/a.b/c" gives "".
		String name = path.substring(path.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		
		return (dot >= 0) ? name.substring(dot) : "";
	}
}
