/*
 * Main screen listing the music tree one level at a time through an adapter whose current category
 * decides the rows. Tapping a category descends into it, tapping an item plays it or starts the
 * upgrade when it is locked, and Back climbs to the parent until the root, where normal Back
 * handling applies. The list is redrawn on resume and after a purchase so lock colors and like
 * icons stay current.
 */
package com.peldaro.android.lifestyle.sermon.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldaro.android.lifestyle.sermon.R;
import com.peldaro.android.lifestyle.sermon.SSApp;
import com.peldaro.android.lifestyle.sermon.common.SSCommonActivity;
import com.peldaro.android.lifestyle.sermon.database.SSMusicCategory;
import com.peldaro.android.lifestyle.sermon.database.SSMusicItem;
import com.peldaro.android.lifestyle.sermon.database.SSMusicListLoader;
import com.peldaro.android.lifestyle.sermon.music.SSPlayActivity;

public class SSMainActivity extends SSCommonActivity {

	// member of ui instance ///////////////////////////////////////////////////
	private ListView			mListView;
	private SSListAdapter		mListAdapter;	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
        initUI();
	}
	

	@Override
	public void onResume() {
		super.onResume();
		
		// Rows show like state and lock color, which can change while another activity is in
		// front, so visible rows are rebound.
		if (mListAdapter != null)
			mListAdapter.notifyDataSetChanged();
	}

	/**
	 * Runs the base class menu update, then rebinds rows so items that are no longer locked lose
	 * their gray text.
	 */
	@Override
	public void onPurchaseCompleted() {
		super.onPurchaseCompleted();

		if (mListAdapter != null)
			mListAdapter.notifyDataSetChanged();
	}

	private void initUI() {
		mListView = (ListView) findViewById(R.id.listView);		
		mListView.setOnItemClickListener(mItemClickListener);
		
		mListAdapter = new SSListAdapter();
		mListView.setAdapter(mListAdapter);
	}
	
	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// A level shows only subcategories when it has any, so the row type is decided by the
			// same test the adapter uses.
			if (mListAdapter.getRootCategory().hasSubCategory()) {
				SSMusicCategory category = (SSMusicCategory) mListAdapter.getItem(position);
				mListAdapter.setRootCategory(category);
			}
			else {
				SSMusicItem	musicItem = (SSMusicItem) mListAdapter.getItem(position);
				
				if (musicItem.isFree || SSApp.getInstance().isPurchased()) {
					// start playback.
					Intent	intent = new Intent(SSMainActivity.this, SSPlayActivity.class);
					// Only the item's global index is passed, matching its position in the
					// loader's flat list.
					intent.putExtra(SSPlayActivity.INTENT_KEY_MUSIC_ITEM_GLOBAL_ID, musicItem.globalIndex);
					startActivity(intent);	
				}
				else {
					// start purchase activity
					SSApp.getInstance().upgrade(SSMainActivity.this);
				}
			}
		}
	};

	/**
	 * Lists the children of one category; it starts at the loader's root and is moved by
	 * setRootCategory, which also redraws the list.
	 */
	public class SSListAdapter extends BaseAdapter {
			
		// member
		private SSMusicCategory mCurrentRootCategory = null;

		// instances
		public SSListAdapter() {
			mCurrentRootCategory = SSMusicListLoader.getInstance(SSMainActivity.this).getRootCategory();
		}
				
		public SSMusicCategory getRootCategory() {
			return mCurrentRootCategory;
		}
		
		public void setRootCategory(SSMusicCategory category) {
			mCurrentRootCategory = category;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A category with both subcategories and its own items shows only the subcategories,
			// so those items are not listed at that level.
			return mCurrentRootCategory.hasSubCategory() ? 
						mCurrentRootCategory.categoryList.size() :
						mCurrentRootCategory.musicItemList.size();
		}

		@Override
		public Object getItem(int position) {
			return mCurrentRootCategory.hasSubCategory() ?
							mCurrentRootCategory.categoryList.get(position) :
							mCurrentRootCategory.musicItemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;      // must be a position(used for listview)
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Row views are inflated only when there is none to recycle; every field is set
				// again below, so visibility from a recycled row does not carry over.
				convertView = View.inflate(SSMainActivity.this, R.layout.subview_main_list_item, null);
			}
			
			TextView tvSubject = (TextView)convertView.findViewById(R.id.tvSubject);
			TextView tvTalksCount = (TextView) convertView.findViewById(R.id.tvTalksCount);
			ImageView ivLike = (ImageView)convertView.findViewById(R.id.ivLike);

			// have more sub category
			if (mCurrentRootCategory.hasSubCategory())
			{
				SSMusicCategory category = (SSMusicCategory) getItem(position);
				
				tvSubject.setText(category.subject);
				tvSubject.setTextColor(Color.BLACK);

				// The count covers the whole subtree through getItemCount, not just direct
				// children.
				String talksCountText = String.format(getString(R.string.talks_count_format), category.getItemCount());
				tvTalksCount.setText(talksCountText);
				tvTalksCount.setVisibility(View.VISIBLE);
				ivLike.setVisibility(View.GONE);
			}
			else {
				SSMusicItem music = (SSMusicItem) getItem(position);
				
				tvSubject.setText(music.subject);

				// if locked item do gray!
				if (music.isFree || SSApp.getInstance().isPurchased()) {
					tvSubject.setTextColor(Color.BLACK);
				}
				else {
					tvSubject.setTextColor(Color.GRAY);
				}
				
				tvTalksCount.setVisibility(View.GONE);
				ivLike.setVisibility(music.isLike() ? View.VISIBLE : View.GONE);
			}
			
			return convertView;
		}
	}

	/**
	 * Back moves up one level; only at the root, whose parent is null, does the activity's default
	 * Back behavior run.
	 */
	@Override
	public void onBackPressed() {
		SSMusicCategory currentRootCategory = mListAdapter.getRootCategory();
		if (currentRootCategory.parentCategory == null) {
			super.onBackPressed();
		}
		else {
			currentRootCategory = currentRootCategory.parentCategory;
			mListAdapter.setRootCategory(currentRootCategory);
		}
	}
}
