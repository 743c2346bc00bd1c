package com.drareria.mobilecalllocator.slidingmenu;

/** One contact row: name and number, operator, state. */
public class User {
	String number, name, state;

	public User(String number, String name, String state) {
		this.number = number;
		this.name = name;
		this.state = state;
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public String getState() {
		return state;
	}
}
