/*
 * Mutable record of one call-log entry: a number, a call type, a duration kept as a string, and a
 * Date for when the call happened. The constructor sets those four, and the getters and setters
 * read and replace them. getState reads the states field, which no shown member assigns.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import java.util.Date;

public class User1 {
	String number, calltype, dur,states;
	Date callDayTime;

	/**
	 * Parameter order differs from the field declaration: the Date comes third and the duration
	 * string last.
	 */
	public User1(String number, String calltype, Date callDayTime, String dur) {
		this.number = number;
		this.calltype = calltype;
		this.callDayTime = callDayTime;
		this.dur = dur;
	}
	
	 

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCalltype() {
		return calltype;
	}
	public String getState(){
		return states;
	}

	public void setCalltype(String calltype) {
		this.calltype = calltype;
	}

	public Date getCallDayTime() {
		return callDayTime;
	}

	public void setCallDayTime(Date callDayTime) {
		this.callDayTime = callDayTime;
	}

	public String getDur() {
		return dur;
	}

	public void setDur(String dur) {
		this.dur = dur;
	}

}
