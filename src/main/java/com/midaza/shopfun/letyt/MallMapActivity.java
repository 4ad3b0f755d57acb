/*
 * Shows one mall floor map as a bitmap inside FloorMapView and lets the user switch floors, pan,
 * pinch-zoom, tap shops and overlay public-facility pins. The current floor is the index mapIndex
 * into the parallel mapPic and mapNames arrays. Each floor change reloads the bitmap through
 * setMapData, the static shopList and the facility list from the mall database. One finger goes to
 * a GestureDetector for panning and taps; two fingers compare finger spacing to zoom. After each
 * redraw, the shop pop-up and facility pins are told to update their positions.
 */
package com.midaza.shopfun.letyt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.midaza.shopfun.common.PolygonTools;
import com.midaza.shopfun.common.SimpleAdapterData;
import com.midaza.shopfun.common.SystemParam;
import com.midaza.shopfun.entity.PublicServiceType;
import com.midaza.shopfun.mapcore.FloorMap;
import com.midaza.shopfun.mapcore.FloorMapView;
import com.midaza.shopfun.mapcore.MapCompass;
import com.midaza.shopfun.mapcore.MapControler;
import com.midaza.shopfun.mapcore.PMRectangle;
import com.midaza.shopfun.mapcore.PopUpItem;
import com.midaza.shopfun.mapcore.PublicServiceItem;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class MallMapActivity extends Activity {
	
	private FloorMapView floorMapView;
	private ImageView floorImageView;
	private FloorMap floorMap;
	private GestureDetector detector;
	
	private Button btnFloor;
	private Button btnPublic;
	private Button btnSearch;
	private ToggleButton btnRotate;
	private Button btnPayOff;
	
	private PopUpItem popView;
	private PublicServiceItem publicServiceItem;
	
	private DisplayMetrics displayMetrics;
	/**
	 * Set when the second finger goes down and compared on pointer up to choose between zooming in
	 * and out.
	 */
	private float downDist ; //手指按下时两指间的距离
	
	private MyGestureListener gListener;
	private MapCompass mapCompass;
	
	private List<Map<String,String>> floorList ; //楼层列表
	private List<Map<String,String>> publicServiceList;//公共设施列表
	/**
	 * Static and public, so it outlives this activity instance. It is replaced whenever a floor is
	 * loaded here, and taps are hit-tested against it.
	 */
	public static List<Map<String,String>> shopList = null; //商铺列表
	private Map<String, String> clickedShop ; //点击到的商铺信息
	private ListView floorSelectListView;
	private ListView publicServiceListView;
	
	/**
	 * Index 0 is the top floor (Floor8) and 8 is the basement. mapPic and mapNames must stay in
	 * the same order, and the floor list from the database is indexed with the same mapIndex.
	 */
	private int[] mapPic = {	R.drawable.floor_8,
								R.drawable.floor_7,
								R.drawable.floor_6,
								R.drawable.floor_5,
								R.drawable.floor_4,
								R.drawable.floor_3,
								R.drawable.floor_2,
								R.drawable.floor_1,
								R.drawable.floor_b1};
	
	//地图名称
	private String[] mapNames = {	"Floor8",
									"Floor7",
									"Floor6",
									"Floor5",
									"Floor4",
									"Floor3",
									"Floor2",
									"Floor1",
									"FloorB1"};
	
	/**
	 * 7 selects floor_1 and "Floor1" when no intent extras name another map.
	 */
	private int mapIndex=7;//当前地图对应于mapPic[]、mapNames[]的哪一项
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_map);

		displayMetrics = getResources().getDisplayMetrics();
		floorMapView = (FloorMapView) findViewById(R.id.floor_viewgroup);
		floorImageView = new ImageView(this);
		
		Intent intent = getIntent();
		String mapName = null;
		String boothNum = null;
		try{
			mapName = intent.getStringExtra("mapName");
			boothNum = intent.getStringExtra("boothNum");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// The floor is switched and the booth shown below only when both extras are present.
		if(mapName!=null && boothNum!=null){
			prepareMapData(mapName, boothNum);
		}
		
		// Runs after prepareMapData, so the bitmap comes from the chosen mapIndex. It also sets up
		// MapControler, whose view rectangle is read next.
		setMapData();

		PMRectangle rect = MapControler.getInstance().getViewRect();
		floorImageView.measure(rect.width, rect.height);
		floorImageView.layout(0, 0, rect.width, rect.height);

		floorMapView.addView(floorImageView);
		//地图旋转
		mapCompass = new MapCompass(this);
		
		gListener = new MyGestureListener();
		detector = new GestureDetector(this, gListener);
		
		//楼层选择listview
		floorSelectListView = (ListView)findViewById(R.id.floor_listview);
		
		//公共设施选择listview
		publicServiceListView = (ListView) findViewById(R.id.public_listview);
		
		
		floorSelectListView.setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
							
						// position doubles as mapIndex, which relies on the database floor list
						// being ordered like mapNames. An out-of-range row only closes the menus.
						if(position>=0 && position<floorList.size()){
							mapIndex=position;
							
							//加载地图
							setMapData();
							
							//更新商铺列表,放在切换楼层之后!
							shopList = SimpleAdapterData.getShopList(
									SystemParam.MALL_DB_NAME,mapNames[mapIndex]);
							//更新公共设施列表
							setServiceListAdapter();
							
							//更新按钮上的楼层数
							String fid = floorList.get(mapIndex).get("FloorID");
							btnFloor = (Button) findViewById(R.id.button_floor);
							btnFloor.setText(fid);
							
						}
						//隐藏下拉菜单控件
						floorSelectListView.setVisibility(View.INVISIBLE);
						publicServiceListView.setVisibility(View.INVISIBLE);
						// Any open shop pop-up and facility pins belong to the old floor, so they
						// are cleared.
						popView.hide();
						
						//切换楼层时,删除Public Service View.
						if(publicServiceItem!=null){
							publicServiceItem.removeAll();
						}
					}
				});
		publicServiceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				
				// The facility list is queried again instead of being read from publicServiceList,
				// and the clicked position picks the row.
				Map<String,String> serviceMap = SimpleAdapterData.getPublicServiceType(SystemParam.MALL_DB_NAME, mapNames[mapIndex]).get(position);
				// Only the display name and resolved icon of this object are used below; the count
				// is passed as 0.
				PublicServiceType publicServiceType = new PublicServiceType(
						serviceMap.get("Type"), serviceMap.get("Display"), 0);
				List<Map<String, String>> serviceList = SimpleAdapterData
						.getShopList(SystemParam.MALL_DB_NAME,
								publicServiceType.getDisplay(),
								mapNames[mapIndex]);
				
				// Each facility row's Coord_X and Coord_Y strings are parsed into a map-coordinate
				// point; a non-numeric value throws NumberFormatException.
				PointF[] serviceRealPoints = new PointF[serviceList.size()];
				for(int i=0,size=serviceList.size(); i<size;i++){
					serviceRealPoints[i] = new PointF(Float.parseFloat(serviceList.get(i).get("Coord_X")),
							Float.parseFloat(serviceList.get(i).get("Coord_Y")));
				}
				
				// Old pins are removed before the new item is created, so only one facility type
				// is shown at a time.
				if(publicServiceItem!=null){
					publicServiceItem.removeAll();
				}
				publicServiceItem = new PublicServiceItem(MallMapActivity.this,floorMapView,publicServiceType.getIconResource());
				publicServiceItem.showAtMapPoint(serviceRealPoints);
				publicServiceListView.setVisibility(View.INVISIBLE);
			}
		});
		
		//按钮事件
		View.OnClickListener ocl = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				switch (v.getId()) {
					case R.id.button_public:
						// Hiding the facility menu also removes any pins from the map; showing the
						// menu leaves them as they are.
						if(publicServiceListView.getVisibility()==View.VISIBLE){
							publicServiceListView.setVisibility(View.INVISIBLE);
							//删除公共设施图标
							if(publicServiceItem !=null){
								publicServiceItem.removeAll();
							}
						}else{
							publicServiceListView.setVisibility(View.VISIBLE);
						}
						break;
					case R.id.button_payoff:
						Toast.makeText(MallMapActivity.this, "暂时没有优惠信息！敬请期待！", Toast.LENGTH_SHORT).show();
						break;
					case R.id.button_search:
						intent.setClass(MallMapActivity.this,ShopListActivity.class);
						// The search screen receives the current floor's map name under the key
						// MapName.
						intent.putExtra("MapName", mapNames[mapIndex]);
						startActivity(intent);
						break;
					case R.id.button_floor:
						if(floorSelectListView.getVisibility()==View.VISIBLE){
							floorSelectListView.setVisibility(View.INVISIBLE);
						}else{
							floorSelectListView.setVisibility(View.VISIBLE);
						}
						break;
					case R.id.button_rotate:
						// Passes the toggle's new checked state to the compass.
						mapCompass.setAvailable(btnRotate.isChecked());
						break;
				}
			}
		};

		//给按钮绑定监听器
		btnFloor = (Button)findViewById(R.id.button_floor);
		btnFloor.setOnClickListener(ocl);
		btnPublic = (Button)findViewById(R.id.button_public);
		btnPublic.setOnClickListener(ocl);
		btnSearch = (Button)findViewById(R.id.button_search);
		btnSearch.setOnClickListener(ocl);

		btnRotate = (ToggleButton)findViewById(R.id.button_rotate);
		btnRotate.setOnClickListener(ocl);
		
		//优惠信息按钮
		btnPayOff = (Button)findViewById(R.id.button_payoff);
		btnPayOff.setOnClickListener(ocl);
		
		//商铺弹出框
		popView = new PopUpItem(this,floorMapView);
		
		//刷新商铺列表
		shopList = SimpleAdapterData.getShopList(
				SystemParam.MALL_DB_NAME,mapNames[mapIndex]);
		
		//初始化ListView的数据和绑定
		setFloorListAdapter();
		setServiceListAdapter();
		
		//设置默认楼层数
		String fid = floorList.get(mapIndex).get("FloorID");
		btnFloor.setText(fid);
		//显示传入商铺的位置及弹框
		if(boothNum!=null && !boothNum.equals("")){
			showMapPoint(boothNum);
		}
		
		if(publicServiceItem!=null){
			publicServiceItem.removeAll();
		}
	}

	//绑定楼层下拉列表数据
	private void setFloorListAdapter() {
		// Loads floor rows from the mall database and binds their FloorID column to the list item
		// text. A null result leaves the previous adapter in place.
		floorList = SimpleAdapterData.getFloorList(SystemParam.MALL_DB_NAME);
		if(floorList!=null){

			SimpleAdapter floorListAdapter = new SimpleAdapter(
					this,			//context
					floorList,		//data
					R.layout.floorlist_item,//布局
					new String[]{"FloorID"},//from
					new int[]{R.id.floorlist_item_text});//to
			
			floorSelectListView = (ListView)findViewById(R.id.floor_listview);
			floorSelectListView.setAdapter(floorListAdapter);
		}else{
			System.out.println("楼层列表为空");
		}
	}
	//更新楼层公共设施下拉列表数据
	private void setServiceListAdapter(){
		//初始化公共设施列表
		publicServiceList = SimpleAdapterData.getPublicServiceType(SystemParam.MALL_DB_NAME, mapNames[mapIndex]);
		// Facility types are per floor, so this runs again after each floor change. The Display
		// column is what the list shows and what later queries filter on.
		if(publicServiceList!=null){
		
			SimpleAdapter serviceListAdapter = new SimpleAdapter(
					this,			//context
					publicServiceList,//data
					R.layout.servicelist_item,//布局
					new String[]{"Display"},//from
					new int[]{R.id.servicelist_item_text});//to
				
			publicServiceListView = (ListView)findViewById(R.id.public_listview);
			publicServiceListView.setAdapter(serviceListAdapter);
		
		}else{
			System.out.println("公共设施列表为空");
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		// ###########################################################################################################################################
		// 如果有两个手指或以上
		if (event.getPointerCount() > 1) {
			flag = false;
			switch (event.getAction()) {

				
				// 第二个手指按下事件
				case MotionEvent.ACTION_POINTER_2_DOWN:
					downDist = spacing(event);
					break;
				// 第一个手指松开事件
				case MotionEvent.ACTION_POINTER_UP:
					
					MapControler mapControler = MapControler.getInstance();
					// Zoom moves one step per gesture, chosen by the sign of the change, with a
					// 1-pixel dead band. A spacing of 100 at down and 180 at up gives +80 and
					// zooms in. A change from 100 to 99.5 gives -0.5 and keeps the scale, though
					// the bitmap is still rebuilt.
					float downMoveDist = spacing(event) - downDist;
					if (downMoveDist > 1) {
						mapControler.zoomIn();
					} else if (downMoveDist < -1) {
						mapControler.zoomOut();
					}
					// 构造缩放后Bitmap并设置给用于显示地图的view。
					floorImageView.setImageBitmap(floorMap.getViewBitmap());
					//更新提示点位置
					popView.updatePosition();
					if(publicServiceItem!=null){
						publicServiceItem.updatePosition();
					}
					break;
			}
			
		// #######################################################################################################################################
		// 只有单个手指触屏
		}else{
			// With a single finger, the GestureDetector gets the event first; Activity's default
			// handling runs only when the detector does not consume it.
			flag = detector.onTouchEvent(event);
			if(!flag){
				flag = super.onTouchEvent(event);
			}
		}
		return flag;
	}
	
	private class MyGestureListener implements GestureDetector.OnGestureListener{
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		/**
		 * 触摸屏幕后快速滑动放开后触发，有加速和减速过程；在MOVE结束后触发
		 */
		@Override
		public boolean onFling(MotionEvent e1,MotionEvent e2,float velocityX,float velocityY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			// 长按事件
		}
		
		/**
		 * 触摸屏幕后滑动触发，event1、event2分别是该触发事件的按下、放开点，distanceX、distanceY是两点间X、Y轴距离
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			//移动屏幕，获取新bitmap
			floorImageView.setImageBitmap(floorMap.getViewBitmap((int) distanceX,(int) distanceY));
			//更新定位点位置
			popView.updatePosition();
			if(publicServiceItem!=null){
				publicServiceItem.updatePosition();
			}
			return true;
		}

		//触屏未放开事件
		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			boolean result;
				PointF screenP = new PointF(e.getX(), e.getY());
				// The tap point is converted as is, with zero offsets; a null result means the tap
				// fell outside the drawn map.
				PointF realP = MapControler.getInstance().getRealCoord(
						screenP, 0, 0);
				if (realP == null) {
					// 地图已被压缩，点击位置在非地图区
					result = false;
				} else {
					// 显示提示
					// 寻找包含realP的Shop
					clickedShop = PolygonTools.getClickedShopInMap(shopList, realP);
					if(clickedShop!=null){
						popView.showAtViewPoint(screenP, clickedShop);
					}else{
						popView.hide();
					}
					result = true;
				}
			return result;
		}
	};
	
	/** 计算两点之间的距离 */
	private float spacing(MotionEvent event) {
		// Euclidean distance between pointers 0 and 1, so (0,0) and (30,40) give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	
	protected void onPause() {
		super.onPause();
		// The analytics session and compass listening are paired with onResume, so they run only
		// while the activity is in the foreground.
		MobclickAgent.onPause(this);
		mapCompass.unRegist();
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		mapCompass.regist();
	}

	//收到新的Intent时调用
	protected void onNewIntent(Intent data) {
		super.onNewIntent(data);
		// Stores the new intent so later getIntent calls return it instead of the one that created
		// the activity.
		setIntent(data);
		
		String newMapName = null;
		String boothNum = null;
		try{
			newMapName = data.getStringExtra("mapName");
			boothNum = data.getStringExtra("boothNum");
		}catch(Exception e){
			e.printStackTrace();
		}
		// Like onCreate, an intent without both extras (the launcher again) leaves the map as it is.
		if(newMapName==null || boothNum==null){
			return;
		}
		prepareMapData(newMapName, boothNum);
		
		// Runs even when the name matched no floor, in which case the current floor is reloaded.
		setMapData();
		setServiceListAdapter();
		
		// Also runs with an empty boothNum; the result of getShopInfo is used without a null check.
		showMapPoint(boothNum);
		//切换楼层时,删除Public Service View.
		if(publicServiceItem!=null){
			publicServiceItem.removeAll();
		}
				
	}
	
	/**
	 * 准备地图数据
	 * @param newMapName 地图名
	 */
	private void prepareMapData(String newMapName,String boothNum){
		// Exact, case-sensitive search of mapNames. On a match, the floor's shops, both menus and
		// the floor button are refreshed; an unknown name leaves everything unchanged.
		for(int i=0;i<mapNames.length;i++){
			if(newMapName.equals(mapNames[i])){
				mapIndex=i;
				
				shopList = SimpleAdapterData.getShopList(
						SystemParam.MALL_DB_NAME,mapNames[mapIndex]);
				
				setFloorListAdapter();
				setServiceListAdapter();

				String fid = floorList.get(mapIndex).get("FloorID");
				btnFloor = (Button) findViewById(R.id.button_floor);
				btnFloor.setText(fid);
			}
		}
	}
	
	/**
	 * mapIndex必须提前定义，使用Resource生成bitmap
	 */
	private void setMapData(){
		//生成初始地图bitmap
		Bitmap origin = BitmapFactory.decodeResource(this.getResources(),mapPic[mapIndex]);
		//生成地图控制对象
		MapControler.getInstance(new PMRectangle(origin.getWidth(),origin.getHeight())
				, new PMRectangle(displayMetrics.widthPixels, displayMetrics.heightPixels));
		//生成FloorMap
		floorMap = new FloorMap(origin , mapNames[mapIndex]);
		//构造缩放后Bitmap并设置给用于显示地图的view。
		floorImageView.setImageBitmap(floorMap.getViewBitmap());
	}

	/**
	 * 通过Intent传递信息，指定一个屏幕位点来显示定位信息
	 * @param boothNum 
	 */
	private void showMapPoint(String boothNum){
		// Needs a loaded, non-empty shopList. The booth is looked up in the mall database, and the
		// view is redrawn around its Coord_X/Coord_Y point before the pop-up is placed there.
		if (shopList.size()>0) {
			Map<String,String> shop = SimpleAdapterData.getShopInfo(SystemParam.MALL_DB_NAME,boothNum);
			System.out.println("shop:"+shop);
			float x = Float.parseFloat(shop.get("Coord_X"));
			float y = Float.parseFloat(shop.get("Coord_Y"));
			PointF realPoint = new PointF(x,y);
			System.out.println("realPoint="+realPoint);
			floorImageView.setImageBitmap(floorMap.getViewBitmap(realPoint));
			popView.showAtMapPoint(realPoint, shop);
		} else {
			System.err.print("Nothing in shoplist error!!");
		}
	}
}
