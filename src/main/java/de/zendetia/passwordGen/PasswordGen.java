/*
 * Builds random passwords from a pool made of the enabled character groups, where charParts and
 * charAct are parallel arrays sharing each index. gen draws len characters uniformly from the pool
 * with SecureRandom. It keeps redrawing until each enabled group appears at least once, then
 * copies the password to the clipboard.
 */
package de.zendetia.passwordGen;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.security.SecureRandom;

public class PasswordGen {
	private int len;
	private String[] charParts = {
			"abcdefghijklmnopqrstuvwxyz", "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
			"0123456789", "%&$_+-*/=", "()?.,#'\"", " ", "°€@[]{}" };
	private boolean charAct[] = { true, true, true, true,
			false, false, false };
	
	public PasswordGen() {
		len = 10;
	}
	
	public String gen() {
		String pw;
		boolean complete;
		
		String charList = getChars();
		// With no group enabled, returns an empty string without touching the clipboard.
		if(charList.isEmpty()) return "";	//Kein Teil aktiviert: kein Passwort
		do {
			pw = "";
			complete = true;
			for(int i=0; i<len; i++){
				SecureRandom sr = new SecureRandom();
				pw += charList.charAt(sr.nextInt(charList.length()));
			}
			
			// With len 2 and four groups enabled, 4 <= 2 is false, so no check runs and the first
			// draw is accepted; otherwise no password that short could hold every group and the
			// retry loop would never end.
			for(int i=0; (getCharActNum() <= len) && (i<charParts.length); i++) {
				if(!charAct[i]) continue; 			//Wenn die Elemente in charParts[i] nicht aktiviert
													//sind, nicht prüfen
				boolean contains = false;
				for(char e: charParts[i].toCharArray()) {
					if(pw.contains(e + "")) {
						contains = true;
					}
				}
				
				if(!contains) {
					complete = false;
				}
			}
		} while(!complete);
		// A null owner means nothing is notified when the clipboard is later overwritten.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(pw), null);
		return pw;
	}
	
	public String getChars() {
		String charList = "";
		for(int i=0; i<charParts.length; i++) {
			if(charAct[i]) {
				charList += charParts[i];
			}
		}
		return charList;
	}

	public int getLen() {
		return len;
	}

	public void setLen(int len) {
		this.len = len;
	}

	public String[] getCharParts() {
		return charParts;
	}

	public boolean[] getCharAct() {
		return charAct;
	}
	
	public int getCharActNum() {
		int n = 0;
		for(boolean b: charAct) {
			if(b) n++;
		}
		
		return n;
	}
}
