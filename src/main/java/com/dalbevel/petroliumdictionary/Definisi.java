/*
 * Holds one record as nine string fields (kata, arti1 to arti5, sinonim, compare, see), named like
 * the columns in DefinisiDbAdapter, each with a getter that returns it and a setter that stores
 * the given value unchecked. Every field starts null, so any value not set reads back as null.
 */
package com.dalbevel.petroliumdictionary;

public class Definisi {

	public String getKata() {
		return kata;
	}

	public void setKata(String kata) {
		this.kata = kata;
	}

	/**
	 * Package-private like the other fields, so code in this package can read or write it without
	 * the accessors.
	 */
	String kata = null;

	public String getArti1() {
		return arti1;
	}

	public void setArti1(String arti1) {
		this.arti1 = arti1;
	}

	public String getArti2() {
		return arti2;
	}

	public void setArti2(String arti2) {
		this.arti2 = arti2;
	}

	public String getArti3() {
		return arti3;
	}

	public void setArti3(String arti3) {
		this.arti3 = arti3;
	}

	public String getArti4() {
		return arti4;
	}

	public void setArti4(String arti4) {
		this.arti4 = arti4;
	}

	public String getArti5() {
		return arti5;
	}

	public void setArti5(String arti5) {
		this.arti5 = arti5;
	}

	public String getSinonim() {
		return sinonim;
	}

	public void setSinonim(String sinonim) {
		this.sinonim = sinonim;
	}

	public String getCompare() {
		return compare;
	}

	public void setCompare(String compare) {
		this.compare = compare;
	}

	public String getSee() {
		return see;
	}

	public void setSee(String see) {
		this.see = see;
	}

	String arti1;
	String arti2;
	String arti3;
	String arti4;
	String arti5 = null;
	String sinonim;
	String compare;
	String see = null;

}
