/*
 * Hosts three tabs in a TabHost, each running its own activity: search, my and settings. The area
 * element from the "data" extra is read in onCreate and handed only to the search tab's intent.
 * For that reason the tabs must be built after the extra is read.
 */
package org.valvadex.ybes.ui;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import org.valvadex.ybes.R;
import org.valvadex.ybes.common.QztElementInfo;

/**
 * 
 * @Description: 继承自ActivityGroup类，主窗口通过TabHost承载各个Tab页面
 */
public class MainActivity extends ActivityGroup {

	private TabHost mTabHost;
	private TabWidget mTabWidget;

	private final String TAG_MY = "TAG_MY";
	private final String TAG_SEARCH = "TAG_SEARCH";
	private final String TAG_SETTING = "TAG_SETTING";

	QztElementInfo location = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// This is null when the caller passes no "data" extra; in that case the search tab gets a
		// null extra.
		location = (QztElementInfo) getIntent().getSerializableExtra("data");
		// 初始化表现层组件
		initializeComponent();
		// 初始化Tab组件
		initializeTabHost();
	}

	/**
	 * 
	 * @Description: 初始化表现层组件
	 */
	private void initializeComponent() {
		
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabWidget = (TabWidget) findViewById(android.R.id.tabs);
		
	}

	/**
	 * 
	 * @Description: 初始化Tab组件
	 */
	private void initializeTabHost() {
		
		// A TabHost must be given a LocalActivityManager through setup before it gets tabs whose
		// content is an Intent. Without it, TabHost cannot start those activities and throws.
		mTabHost.setup(getLocalActivityManager());
		
		// Tab_Search
		View viewSearch = View.inflate(this, R.layout.widget_tabwidget_item, null);
		viewSearch.setBackgroundResource(R.drawable.widget_tabwidget_item_search_selector);
		Intent intentSearch = new Intent(this, SearchActivity.class);
		intentSearch.putExtra("data", location);
		TabSpec tsSearch = mTabHost.newTabSpec(TAG_SEARCH)
				.setIndicator(viewSearch).setContent(
						intentSearch);
		mTabHost.addTab(tsSearch);
		
		// Tab_MY
		View viewMY = View.inflate(this, R.layout.widget_tabwidget_item, null);
		viewMY.setBackgroundResource(R.drawable.widget_tabwidget_item_my_selector);
		Intent intentMY = new Intent(this, MyActivity.class);
		TabSpec tsMY = mTabHost.newTabSpec(TAG_MY).setIndicator(viewMY)
				.setContent(intentMY);
		mTabHost.addTab(tsMY);

		// Tab_SETTING
		View viewSetting = View
				.inflate(this, R.layout.widget_tabwidget_item, null);
		viewSetting.setBackgroundResource(R.drawable.widget_tabwidget_item_setting_selector);
		Intent intentSetting = new Intent(this, SettingActvity.class);
		TabSpec tsSetting = mTabHost.newTabSpec(TAG_SETTING).setIndicator(
				viewSetting).setContent(intentSetting);
		mTabHost.addTab(tsSetting);
		
		// Tabs are indexed in the order they were added, so index 0 is the search tab.
		mTabHost.setCurrentTab(0);
	}
}
