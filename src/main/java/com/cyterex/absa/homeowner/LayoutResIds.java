package com.cyterex.absa.homeowner;

/**
 * These raw layout IDs are valid only while they equal the generated R.layout values.
 */
public class LayoutResIds {
	public static int layoutHeader = 2130903060;

	public static int layoutItem = 2130903070;
	public static int layoutRow = 2130903059;

	public static int layoutSection = 2130903061;

	public static int layoutFooter = 2130903062;

	public static int layoutEmpty = 2130903087;
	public static int layoutGroup = 2130903064;
	public static int layoutAlt = 2130903063;
}
