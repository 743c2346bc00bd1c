/*
 * Value holder for one country entry: four strings (country, isocode, ccode, cimage) are set once
 * by the constructor and read back through getters, and the class has no setters.
 */
package com.drareria.mobilecalllocator.slidingmenu;

public class Cdata {
	String country, isocode, ccode,cimage;

	public String getCountry() {
		return country;
	}

	public String getIsocode() {
		return isocode;
	}

	public String getCcode() {
		return ccode;
	}
	public String getcimage() {
		return cimage;
	}

	public Cdata(String country, String isocode, String ccode,String cimage) {
		this.country = country;
		this.isocode = isocode;
		this.ccode = ccode;
		this.cimage=cimage;
	}

}
