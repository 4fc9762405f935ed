/*
 * Resolves a URL's MIME type from its extension; entries added by put answer only what the
 * platform cannot, else null is returned.
 */
package com.peldaro.android.file;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

public class MimeTypes {
	
	private Map<String, String> mMimeTypes = new HashMap<String, String>();

	
	/**
	 * Stored as one lowercased key, unsplit, which must equal getExtension's full result to match;
	 * a repeated key replaces the old type.
	 */
	public void put( String type, String extensions ) {
		
		extensions = extensions.toLowerCase();
		mMimeTypes.put( extensions, type );		
	}

	
	// Asks the platform first, then falls back to the locally registered map.
	public String getMimeType( String url ) {

		url = url.toLowerCase();
		String type = null;
	    String extension = FileMgr.getExtension( url );
	    
	    if( extension.length() > 0) {
	    	
	        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
	        if( type != null ) return type;
	    }

		extension = extension.toLowerCase();

		type = mMimeTypes.get( extension );
	    
	    return type;
	}	
}
