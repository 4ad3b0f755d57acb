/*
 * Describes one kind of public facility on a floor (type key, display text, count) and resolves
 * its map pin icon once, in the constructor, by matching the type against a fixed name table; the
 * getters only read the stored values.
 */
package com.midaza.shopfun.entity;

import com.midaza.shopfun.letyt.R;

public class PublicServiceType {
	private String type; //公共设施类型
	private String display; //显示名称
	private int serviceCount; //该类型的公共设施的数量
	/**
	 * Fallback icon, kept when the type matches no entry in TYPE_NAME_LIST.
	 */
	private int iconResource = R.drawable.pin_default;

	private static final String TYPE_NAME_LIST[] = {
		"Elevator",
		"Escalator",
		"Stair",
		"Toilet",
		"MenToilet",
		"WomenToilet",
		"Exit",
		"Gate",
		"ATM",
		"Info",
		"Tel",
		"Parking",
		"Metroentry",
		"BabyChanging",
		"AccessibleToilet",
		"Checkout"
	};
	
	private static final int TYPE_ID_LIST[] = {
		R.drawable.pin_elevator,
		R.drawable.pin_escalator,
		R.drawable.pin_stair,
		R.drawable.pin_toilet,
		R.drawable.pin_toilet_man,
		R.drawable.pin_toilet_woman,
		R.drawable.pin_exit,
		R.drawable.pin_entrance,
		R.drawable.pin_atm,
		R.drawable.pin_inquiry,
		R.drawable.pin_telephone,	
		R.drawable.pin_park,
		R.drawable.pin_metro_entrance,
		R.drawable.pin_baby_wash_room,
		R.drawable.pin_disabled_toilet,
		R.drawable.pin_checkout
		};
	
	public PublicServiceType(String type, String display,
			int serviceCount){
		this.type = type;
		this.display = display;
		this.serviceCount = serviceCount;
		
		// TYPE_NAME_LIST and TYPE_ID_LIST are parallel arrays of 16 entries each, so index i links
		// a name to its pin. The match ignores case, so "gate" hits index 7 and gives
		// pin_entrance. type must be non-null.
		for(int i = 0; i< TYPE_ID_LIST.length;i++){
			if(type.equalsIgnoreCase(TYPE_NAME_LIST[i])){
				this.iconResource = TYPE_ID_LIST[i];
			}
		}
	}
	
	public String getType(){
		return type;
	}
	
	public String getDisplay(){
		return display;
	}
	
	public int getServiceCount() {
		return serviceCount;
	}
	
	public int getIconResource(){
		return iconResource;
	}
}
