/*
 * Parses the bundled music_list raw resource once, on the first getInstance call, into a category
 * tree and a flat list of every item in file order. Each line is a main category, a tab-indented
 * sub-category or a dash-prefixed item; items join the latest category and also get a global
 * position used for playback order. Next and previous lookups walk that flat list and skip items
 * the user cannot play.
 */
package com.peldaro.android.lifestyle.sermon.database;

import android.content.Context;

import com.peldaro.android.lifestyle.sermon.R;
import com.peldaro.android.lifestyle.sermon.SSApp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import junit.framework.Assert;

public class SSMusicListLoader {
	private static final String MUSIC_CATEGORY_TOKEN =  	"";
	private static final String MUSIC_SUB_CATEGORY_TOKEN =  "\t";
	private static final String MUSIC_ITEM_TOKEN = "-";

	private static final String MUSIC_ITEM_ELEMENT_TOKEN =  "/";
	private static final String MUSIC_ITEM_ELEMENT_PAID_TOKEN = "p";
	private static final String MUSIC_ITEM_ELEMENT_FREE_TOKEN = "f";
			
	private static final int 	MUSIC_ITEM_ELEMENT_COUNT = 3;

	// singleton instance
	private static SSMusicListLoader instance = null;

	/**
	 * Lazily creates the single loader; the context passed on the first call is the one kept and
	 * used for loading, and later contexts are ignored.
	 */
	public static SSMusicListLoader getInstance(Context context) {
		if (instance == null) {
			instance = new SSMusicListLoader(context);
		}
		
		return instance;
	}	

	// content members.
	private SSMusicCategory			mRootMusicCategory = null;			// contains all of music category
	private ArrayList<SSMusicItem>	mMusicList = new ArrayList<SSMusicItem>();		// global music item list(all of music category)
	
	private SSMusicListLoader(Context context) {				// singleton
		mContext = context;
		
		loadMusicListFromAssets();	
	}
	
	public SSMusicCategory getRootCategory() {
		return mRootMusicCategory;
	}
	
	public ArrayList<SSMusicItem>	getAllOfMusicList() {
		return mMusicList;
	}	

	/**
	 * Returns null rather than throwing when out of range, e.g. for index -1 or an index equal to
	 * the list size; the next and previous walks rely on this to stop.
	 */
	public SSMusicItem getMusicItem(int index) {
		return (mMusicList.size() > index && index >= 0) ? mMusicList.get(index) : null;
	}

	public SSMusicItem getNextMusicItem(SSMusicItem musicItem) {
        return getNextMusicItem(musicItem.globalIndex);
    }

    // return allow free and buy items, playable item
    public SSMusicItem getNextMusicItem(int index) {
        SSMusicItem music = getMusicItem(index + 1);
        if (music == null) return null;
        if (music.isFree || SSApp.getInstance().isPurchased()) return music;

        return getNextMusicItem(index + 1);
	}

    public SSMusicItem getPrevMusicItem(SSMusicItem musicItem) {
        return getPrevMusicItem(musicItem.globalIndex);
    }

	/**
	 * Mirror of the forward walk: steps backward past paid items unless purchased, returning null
	 * once index 0 is passed.
	 */
	public SSMusicItem getPrevMusicItem(int index) {
        SSMusicItem music = getMusicItem(index - 1);
        if (music == null) return null;
        if (music.isFree || SSApp.getInstance().isPurchased()) return music;

        return getPrevMusicItem(index - 1);
	}
	
	/////////////////////////////////////////////////////////

	private Context	mContext;


	
	
	private void loadMusicListFromAssets() {
		InputStream	inputStream = mContext.getResources().openRawResource(R.raw.music_list);

		try {
			// An exception inside this try is caught below. Loading then stops, and the tree keeps
			// whatever was parsed so far. A failed assertion is an Error, so it is not caught.
			Assert.assertTrue(inputStream == null ? false : true);
			mRootMusicCategory = new SSMusicCategory();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

			String line = "";
			
			SSMusicCategory	curSubCategory = null; 
			SSMusicCategory	curMainCategory = null; 
			
			while ((line = reader.readLine()) != null) {
				if (line.trim().equals("")) continue;		// blank line.
								
				if (line.startsWith(MUSIC_SUB_CATEGORY_TOKEN)) {					
					curSubCategory = parseSubCategory(line);
					Assert.assertTrue(curSubCategory != null);
					Assert.assertTrue(curMainCategory != null);
					
					curSubCategory.parentCategory = curMainCategory;
					// The index is the position among the parent's children, taken before the add,
					// so the first sub-category gets 0.
					curSubCategory.index = curMainCategory.categoryList.size();
					
					curMainCategory.categoryList.add(curSubCategory);
				}
				else if (line.startsWith(MUSIC_ITEM_TOKEN)) {
					// check "-" before "" <- because of indent item we need to check sub before main.
				
					SSMusicItem	track = parseItem(line);
					Assert.assertTrue(track != null);
					Assert.assertTrue(curSubCategory != null);					

					// subIndex counts within the current category and globalIndex within the whole
					// file, so globalIndex always equals the item's position in mMusicList; e.g.
					// the third item overall, first in its category, gets subIndex 0 and
					// globalIndex 2.
					track.subIndex = curSubCategory.musicItemList.size();
					
					curSubCategory.musicItemList.add(track);
										
					track.globalIndex = mMusicList.size();
					mMusicList.add(track);
				}
				else if (line.startsWith(MUSIC_CATEGORY_TOKEN)) {
					curMainCategory = parseCategory(line);
					// Items listed directly after a main category, before any tab line, go into
					// the main category's own item list.
					curSubCategory = curMainCategory;
					Assert.assertTrue(curMainCategory != null);

					// The root itself keeps a null parent, which the main screen uses to detect
					// the top level.
					curMainCategory.parentCategory = mRootMusicCategory;
					curMainCategory.index = mRootMusicCategory.categoryList.size();
										
					mRootMusicCategory.categoryList.add(curMainCategory);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



	private SSMusicCategory parseCategory(String line) {
		SSMusicCategory category = null;
		
		try {
			String subject = line.substring(MUSIC_CATEGORY_TOKEN.length()).trim();
		
			category = new SSMusicCategory();
			category.subject = subject;
		}
		catch (Exception e) {
			Assert.assertTrue(e == null);
		}
		
		return category;
	}

	private SSMusicCategory parseSubCategory(String line) {
		SSMusicCategory subCategory = null;
		
		try {
			String subject = line.substring(MUSIC_SUB_CATEGORY_TOKEN.length()).trim();
		
			subCategory = new SSMusicCategory();
			subCategory.subject = subject;
		}
		catch (Exception e) {
			Assert.assertTrue(e == null);
		}
		
		return subCategory;
	}

	// line ex. "- พระเป็นผู้นำ คฤหัสถ์เป็นผู้ตาม/talk01.mp3/p"
	private SSMusicItem parseItem(String line) {
		SSMusicItem musicItem = new SSMusicItem();
		
		try {
			String	itemLine = line.substring(MUSIC_ITEM_TOKEN.length());		// remove item tag.			
			// After the dash is removed, the rest splits on slashes into subject, URL and type;
			// e.g. "- Name/a.mp3/f" gives subject "Name", URL "a.mp3" and a free item. A slash
			// inside the subject yields more than three parts and fails the assertion.
			String elements[] = itemLine.trim().split(MUSIC_ITEM_ELEMENT_TOKEN);			// split elements 		

			// check music item element count
			if (elements.length != MUSIC_ITEM_ELEMENT_COUNT) {
				Assert.assertTrue(elements.length == MUSIC_ITEM_ELEMENT_COUNT);
			}
			
			musicItem.subject = elements[0].trim();
			// setURL also reads the stored like flag for that URL from preferences.
			musicItem.setURL(elements[1].trim());

			String typeString = elements[2].trim();
			// Only f marks a free item; any type other than p fails the assertion.
			if (typeString.equals(MUSIC_ITEM_ELEMENT_FREE_TOKEN)) {
				musicItem.isFree = true;
			}
			else {
				Assert.assertTrue(typeString.equals(MUSIC_ITEM_ELEMENT_PAID_TOKEN));
				musicItem.isFree = false;
			}			
		}
		catch (Exception e) {
			Assert.assertTrue(e == null);
		}
		
		return musicItem;
	}	
}
