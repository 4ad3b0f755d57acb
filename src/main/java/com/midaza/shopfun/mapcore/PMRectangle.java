/*
 * A mutable integer width and height pair used for map and view sizes.
 */
package com.midaza.shopfun.mapcore;

public class PMRectangle
{
	public int width;
	public int height;

	public PMRectangle()
	{

	}

	public PMRectangle(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

}
