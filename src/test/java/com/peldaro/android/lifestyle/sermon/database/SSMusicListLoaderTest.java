/*
 * Checks the tree and the indexing the loader builds from the shipped catalogue, and how next and
 * previous move through items. The global index numbers every item across the tree in order, 0 to
 * 11, and locked items are skipped until the app is purchased.
 */
package com.peldaro.android.lifestyle.sermon.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.peldaro.android.lifestyle.sermon.AppTestBase;

import org.junit.Test;

/** Runs on res/raw/music_list, the catalogue the app ships. */
public class SSMusicListLoaderTest extends AppTestBase {

	@Test
	public void buildsTheTreeWithSubCategoriesAndDirectItems() {
		SSMusicCategory root = loader().getRootCategory();
		assertNull(root.parentCategory);
		assertEquals(3, root.categoryList.size());
		assertEquals(12, root.getItemCount());

		SSMusicCategory tragedies = root.categoryList.get(0);
		assertSame(root, tragedies.parentCategory);
		assertEquals(6, tragedies.getItemCount());
		SSMusicCategory macbeth = tragedies.categoryList.get(1);
		assertEquals("Macbeth", macbeth.subject);
		assertEquals(1, macbeth.index);
		assertSame(tragedies, macbeth.parentCategory);

		SSMusicCategory sonnets = root.categoryList.get(2);
		assertFalse(sonnets.hasSubCategory());
		assertEquals("Sonnet 18.mp3", sonnets.musicItemList.get(0).getURL());

		SSMusicItem act2 = macbeth.musicItemList.get(1);
		assertEquals("Macbeth, Act 2", act2.subject);
		assertFalse(act2.isFree);
		assertEquals(1, act2.subIndex);
		// The three items before Macbeth take indexes 0 to 2, so Act 1 is 3 and Act 2 is 3 + 1 =
		// 4.
		assertEquals(4, act2.globalIndex);
		assertSame(act2, loader().getMusicItem(4));
		// Indexes run 0 to 11, so 12 and -1 both fall outside and give null.
		assertNull(loader().getMusicItem(12));
		assertNull(loader().getMusicItem(-1));
	}

	@Test
	public void nextAndPreviousSkipLockedItemsUnlessPurchased() {
		SSMusicListLoader loader = loader();
		// Unpaid, items 1 and 2 are locked, so next from 0 is 3 and previous from 3 is 0; item 10
		// is locked too, so next from 9 is 11.
		assertEquals(3, loader.getNextMusicItem(0).globalIndex);
		assertEquals(0, loader.getPrevMusicItem(3).globalIndex);
		assertEquals(11, loader.getNextMusicItem(9).globalIndex);
		assertNull(loader.getNextMusicItem(11));
		assertNull(loader.getPrevMusicItem(0));

		app.setPurchased(true);
		assertEquals(1, loader.getNextMusicItem(0).globalIndex);
		assertEquals(2, loader.getPrevMusicItem(3).globalIndex);
	}
}
