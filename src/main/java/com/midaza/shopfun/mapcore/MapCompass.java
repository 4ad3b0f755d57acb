/*
 * Drives a compass widget from the orientation sensor. init looks up the compass layout, arrow and
 * eyeside views and hides the layout, and setAvailable registers or unregisters the listener and
 * shows or hides the layout with it. Each sensor reading that differs enough from the last applied
 * one starts two 500 ms rotation animations: the arrow turns to minus the azimuth, and the eyeside
 * turns to northDegress minus that value. The last target angles are kept, so the next animation
 * starts where the previous one ended.
 */
package com.midaza.shopfun.mapcore;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midaza.shopfun.letyt.R;

public class MapCompass
{
	private ImageView compass;
	private Activity activity;
	private RelativeLayout compassLayout;
	private SensorManager mSensorManager;
	private LinearLayout eyeside;
	private RotateAnimation compassAni = null;
	/**
	 * The last arrow target angle, which is minus the azimuth that produced it.
	 */
	private float degressQuondam = 0;
	private RotateAnimation eyesideAni = null;
	private float eyesideQuondam = 0;
	/**
	 * An offset for the eyeside. With the default 270, an azimuth of 30 turns the eyeside to 300
	 * degrees.
	 */
	private float northDegress = 270;
	
	public MapCompass(Activity activity)
	{
		this.activity = activity;
		init();
	}

	public void init()
	{
		compassLayout = (RelativeLayout)activity.findViewById(R.id.compass);
		mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		compass = (ImageView)activity.findViewById(R.id.compass_arrow);
		eyeside = (LinearLayout)activity.findViewById(R.id.compass_eyeside);
		
		compassLayout.setVisibility(View.INVISIBLE);
	}
	
	public void setAvailable(boolean isMapNavigate)
	{
		if (!isMapNavigate)
		{
			unRegist();
			compassLayout.setVisibility(View.INVISIBLE);
		}
		else
		{
			regist();
			compassLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public void regist()
	{
		mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void unRegist()
	{
		mSensorManager.unregisterListener(mSensorEventListener);
	}

	private final SensorEventListener mSensorEventListener = new SensorEventListener()
	{
		@Override
		public void onSensorChanged(SensorEvent event)
		{
			float azimuth;
			if (event.sensor.getType() == Sensor.TYPE_ORIENTATION)
			{
				azimuth = event.values[SensorManager.DATA_X];
				// Snaps readings within 15 degrees of north to 0.
				if (azimuth > 0 && azimuth <= 15 || azimuth > 345)
				{
					azimuth = 0;
				}
				// degressQuondam holds minus the last applied azimuth, so this is the change since
				// then: a last azimuth of 100 and a new one of 110 give 10, and no animation
				// starts.
				if (Math.abs(degressQuondam + azimuth) > 15)
				{
					AniRotateImage(-azimuth);
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy)
		{
		}
	};

	
	private void AniRotateImage(float fDegress)
	{
		compassAni = new RotateAnimation(degressQuondam, fDegress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		compassAni.setDuration(500);
		compassAni.setFillAfter(true);
		compass.startAnimation(compassAni);
		degressQuondam = fDegress;
		
		
		eyesideAni = new RotateAnimation(eyesideQuondam, northDegress-fDegress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		eyesideAni.setDuration(500);
		eyesideAni.setFillAfter(true);
		eyeside.startAnimation(eyesideAni);
		eyesideQuondam = northDegress-fDegress;
	}

	public void setNorthDegress(float northDegress)
	{
		this.northDegress = northDegress;
	}

	
}
