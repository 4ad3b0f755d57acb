/*
 * Lists the shops on one map and opens the detail screen for the shop the user taps. onCreate
 * wires the header to close the screen, then setListView queries the mall database for
 * shop-category rows on the map named by the Intent's "MapName" extra. Each row's CompanyName is
 * bound to a list item. The same list held in shopList backs both the adapter and the click
 * handler, so a tapped position maps straight to that row's BoothNum. Pause and resume are
 * reported to the Umeng analytics agent.
 */
package com.midaza.shopfun.letyt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.midaza.shopfun.common.BaseActivity;
import com.midaza.shopfun.common.SimpleAdapterData;
import com.midaza.shopfun.common.SystemParam;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class ShopListActivity extends BaseActivity{

	//商铺列表
	private ListView shopListView;
	private List<Map<String,String>> shopList;
	private SimpleAdapter adapter;
	private ImageView shopListReturn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//必须在setContentView()之前
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.shop_list_view);
		
		shopListView = (ListView)findViewById(R.id.ShopListView);

		View.OnClickListener ocl = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.layout03:
						ShopListActivity.this.finish();
						break;
					default:
						break;
				}
			}
		};
		findViewById(R.id.layout03).setOnClickListener(ocl);
		setListView();
	}
	
	private void setListView () {
		String mapName = getIntent().getStringExtra("MapName");
		
		shopList = SimpleAdapterData.getShopList(SystemParam.MALL_DB_NAME,"商铺", mapName);
		shopListView = (ListView) findViewById(R.id.ShopListView);
		adapter = new SimpleAdapter(this,
				shopList ,R.layout.shoplist_item, new String[] { "CompanyName" },
				new int[] { R.id.shoplist_item_text });
		shopListView.setAdapter(adapter);

		AdapterView.OnItemClickListener listViewListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// Position indexes shopList directly because the adapter was built on that same
				// list; the booth number becomes the key that ShopInfoActivity queries by.
				intent.putExtra("boothNum", shopList.get(position).get("BoothNum"));
				intent.setClass(ShopListActivity.this, ShopInfoActivity.class);
				startActivity(intent);
				
			}
		};

		shopListView.setOnItemClickListener(listViewListener);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call below so the analytics agent sees each time this screen
		// leaves and returns to the foreground.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
