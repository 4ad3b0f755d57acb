/*
 * Shows one shop's details, looked up by the booth number in the launching Intent, and lets the
 * user jump to that shop on the mall map. onCreate loads a string map from the mall database and
 * copies its CompanyName, Address, Phone, URL and Profile values into the layout's text views. It
 * keeps MapName and the booth number in fields so the shared click listener can later pass both to
 * MallMapActivity. The header area closes the screen, and the route button only shows a toast.
 */
package com.midaza.shopfun.letyt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.midaza.shopfun.common.BaseActivity;
import com.midaza.shopfun.common.SimpleAdapterData;
import com.midaza.shopfun.common.SystemParam;

import java.util.Map;

public class ShopInfoActivity extends BaseActivity  {

	private String boothNum;//商铺id

	//商铺信息
	private Map<String,String> shopInfo;
	private TextView shopDetailName;
	private TextView shopAddress;
	private TextView shopTelephone;
	private TextView shopUrl;
	private TextView shopWeibo;
	private TextView shopDescript;
	private String mapName;
	
	private Button btnPlace, btnRoute;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//必须在setContentView()之前
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.shop_details_view);
		
		// The booth number is the lookup key for the database query below; ShopListActivity
		// supplies it under the same "boothNum" extra key.
		boothNum = getIntent().getStringExtra("boothNum");
	
		//显示商铺详细信息
		shopInfo = SimpleAdapterData.getShopInfo(SystemParam.MALL_DB_NAME,boothNum);
		
		//关联商户的名称，地址等信息
		shopDetailName = (TextView)findViewById(R.id.shop_detail_name);
		shopDetailName.setText(shopInfo.get("CompanyName"));
		
		shopAddress = (TextView)findViewById(R.id.text_place);
		shopAddress.setText(shopInfo.get("Address"));

		shopTelephone = (TextView)findViewById(R.id.text_phone);
		shopTelephone.setText(shopInfo.get("Phone"));

		shopUrl = (TextView)findViewById(R.id.text_web);
		shopUrl.setText(shopInfo.get("URL"));

		shopDescript = (TextView)findViewById(R.id.text_info);
		shopDescript.setText(shopInfo.get("Profile"));
		
		//获取商铺所属的地图名称
		mapName = shopInfo.get("MapName");

		// One listener serves all three clickable views and tells them apart by view id; it reads
		// mapName and boothNum, which are both set above before any click can arrive.
		View.OnClickListener ocl = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.layout03:
						ShopInfoActivity.this.finish();
						break;
					case R.id.button_place:
						//跳转到地图界面并且定位到当前店铺
						Intent intent = new Intent();
						// Both extras go to the map screen so it can open the right map and locate
						// this booth on it.
						intent.putExtra("mapName", mapName);
						intent.putExtra("boothNum", boothNum);
						intent.setClass(ShopInfoActivity.this, MallMapActivity.class);
						startActivity(intent);
						break;
					case R.id.button_route:
						//路线规划，本版本暂时没准备好
						Toast.makeText(ShopInfoActivity.this, "暂时没有提供这个功能！敬请期待！", Toast.LENGTH_SHORT).show();

						break;
					default:
						break;
				}
			}
		};
		findViewById(R.id.layout03).setOnClickListener(ocl);
		btnPlace = (Button) findViewById(R.id.button_place);
		btnPlace.setOnClickListener(ocl);
		btnRoute = (Button) findViewById(R.id.button_route);
		btnRoute.setOnClickListener(ocl);
	}

}
