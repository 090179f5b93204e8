/*
 * Carries one guessed match as plain mutable fields: a document id, a question, an answer, a tips
 * string and an int robot number. The strings stay null and robotNo stays 0 until their setters
 * are called.
 */
package com.quanetix.chat.api.model;

import java.io.Serializable;

public class KFRobotGuess implements Serializable {

	private String docId;

	private String question;
   
	private String answer;

	private int robotNo;

	private String tips;

	public String getAnswer() {
		return answer;
	}

	public String getDocId() {
		return docId;
	}

	public String getQuestion() {
		return question;
	}

	public int getRobotNo() {
		return robotNo;
	}

	public String getTips() {
		return tips;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setRobotNo(int robotNo) {
		this.robotNo = robotNo;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
