/*
 * An immutable pair of a setting name and its integer value, which a Setting panel passes to its
 * listeners.
 */
package com.dradelor.player;

public class SettingChangedEvent {
	private String setting = null;
	private int value = 0;

public SettingChangedEvent(String setting, int value) {
	super();

	this.setting = setting;
	this.value = value;
}
public String getSetting() {
	return setting;
}
public int getValue() {
	return value;
}
}
