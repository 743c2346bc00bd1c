/*
 * Holds one list entry: a number string and two independent flags, one for messages and one for
 * calls, set in the constructor and changeable afterwards through setMsg and setCall.
 */
package com.drareria.callblocker;

public class ListModel 
{
	private String number = "";
	private boolean chkMsg = false;
	private boolean chkCall = false;
	
	public ListModel(String NumberName, boolean msg, boolean call)
	{
		this.number = NumberName;
		this.chkMsg = msg;
		this.chkCall = call;
	}
	
	public String getNumber()
	{
		return number;
	}
	
	public void setMsg(boolean msg)
	{
		this.chkMsg = msg;
	}
	public void setCall(boolean call)
	{
		this.chkCall = call;
	}
	
	public boolean getMsg()
	{
		return chkMsg;
	}
	
	public boolean getCall()
	{
		return chkCall;
	}
}
