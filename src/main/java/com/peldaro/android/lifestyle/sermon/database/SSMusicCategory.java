/*
 * Node in the music tree: a category holds child categories or music items, linked upward by
 * parentCategory, with counts summed over its whole subtree.
 */
package com.peldaro.android.lifestyle.sermon.database;

import java.util.ArrayList;

public class SSMusicCategory {
	public int index;						// index in parent category
	public String subject;					// category title
	
	public SSMusicCategory	parentCategory;	
	
	// used in group category
	public ArrayList<SSMusicCategory>	categoryList = new ArrayList<SSMusicCategory>();
	
	// used in lowest category
	public ArrayList<SSMusicItem>	musicItemList = new ArrayList<SSMusicItem>();
	

	public boolean hasSubCategory() {
		return (categoryList.size() > 0);
	}

	/**
	 * Counts recursively: a category with subcategories of 3 and 2 items plus 1 item of its own
	 * returns 6.
	 */
	public int getItemCount() {
		int count = 0;
		
		if (hasSubCategory()) {
			for (SSMusicCategory category : categoryList) {
				count += category.getItemCount();
			}
		}

		count += musicItemList.size();
		
		return count;
	}
}
