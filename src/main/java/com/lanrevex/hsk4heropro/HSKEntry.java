/*
 * One vocabulary row; CSVReader fills only pinyin, both character forms and definition.
 */
package com.lanrevex.hsk4heropro;

public class HSKEntry {
	String pinyin;
	String simplified;
	String traditional;
	String definition;
	String hskIndexNum;
	String masterIndexNum;
	String hskLevel;
}
