/*
 * Turns a difficulty index from 0 to 4 into a number and into a display label.
 */
package com.pridarel.dogs.Utils;

public class MyDiff {

	/**
	 * Index 0 gives 200, falling to 50 at index 4; any other index falls back to 100, the same as
	 * index 2.
	 */
	public static int decodeDiff(int gameDiff) {
		int dMin = 100;
		switch (gameDiff) { 
			case 0: dMin = 200; break;  // детка
			case 1: dMin = 130; break;   // легко
			case 2: dMin = 100; break;   // обычно
			case 3: dMin = 70; break;    // тяжело
			case 4: dMin = 50; break;    // очень тяжело
		}
		return dMin;
	}
	
	/**
	 * Indices outside 0 to 4 give "???".
	 */
	public static String decodeDiffTxt(int gameDiff) {
		String dSt = "???";
		switch (gameDiff) { 
			case 0: dSt = "Baby"; break;
			case 1: dSt = "Easy"; break;   // легко
			case 2: dSt = "Normal"; break;   // обычно
			case 3: dSt = "Hard"; break;    // тяжело
			case 4: dSt = "Very hard"; break;    // очень тяжело
		}
		return dSt;
	}	
}
