/*
 * Declares an empty class with no fields or methods.
 */
package com.midaza.shopfun.mapcore;

public class ItemizedOverlay
{

}
