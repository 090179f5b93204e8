/*
 * Form payload for one submission: twenty-three answer fields plus login, token and remarks, with
 * a transaction id and creation time fixed when the bean is built. Each answer field is reached
 * only through an accessor with a descriptive name: answer1 to answer7 are text, answer8 to
 * answer20 are flags, answer21 and answer22 are text, and answer23 is a flag. Setting the login
 * name also rewrites the remarks, so the order of setter calls matters.
 */
package com.selvenia.v9.bean;

import com.selvenia.v9.tool.Utility;

import java.util.UUID;

public class UpdateSOWBean {
    /**
     * Each instance gets a new random UUID, so two beans built from the same form still get
     * different ids unless setTransactionId overrides it.
     */
    private String transactionId = UUID.randomUUID().toString();
    private String loginName= "";
    private String ssoToken = "";
    private String remarks = "";
    private String answer1 = "";
    private String answer2 = "";
    private String answer3 = "";
    private String answer4 = "";
    private String answer5 = "";
    private String answer6 = "";
    private String answer7 = "";
    private boolean answer8 = false;
    private boolean answer9 = false;
    private boolean answer10 = false;
    private boolean answer11 = false;
    private boolean answer12 = false;
    private boolean answer13 = false;
    private boolean answer14 = false;
    private boolean answer15 = false;
    private boolean answer16 = false;
    private boolean answer17 = false;
    private boolean answer18 = false;
    private boolean answer19 = false;
    private boolean answer20 = false;
    private String answer21 = "";
    private String answer22 = "";
    private boolean answer23 = false;
    /**
     * Parses the literal "3", so each bean starts with channelId 3, and nothing in this class
     * changes it.
     */
    private int channelId = Integer.parseInt("3");
    /**
     * Captured once, when the bean is constructed, not when it is sent; its format is whatever
     * Utility.getCurrentime returns.
     */
    private String dateCreated = Utility.getCurrentime();

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
        // Overwrites remarks, e.g. login "x" gives "Uploaded by x", so call this before setRemarks
        // if custom remarks must survive.
        this.remarks = "Uploaded by " + loginName;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Replaces the text set by setLoginName; a later setLoginName call replaces this text again.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * answer1 to answer7 hold free text and default to empty strings rather than null.
     */
    public String getIndustry() {return answer1;}

    public void setIndustry(String answer1){this.answer1 = answer1;}

    public String getOtherIndustry() {return answer2;}

    public void setOtherIndustry(String answer2){this.answer2 = answer2;}

    public String getPosition() {return answer3;}

    public void setPosition(String answer3){this.answer3 = answer3;}

    public String getJobTitle() {return answer4;}

    public void setJobTitle(String answer4){this.answer4 = answer4;}

    public String getCompanyName() {return answer5;}

    public void setCompanyName(String answer5){this.answer5 = answer5;}

    public String getYOE() {return answer6;}

    public void setYOE(String answer6){this.answer6 = answer6;}

    public String getIOM() {return answer7;}

    public void setIOM(String answer7){this.answer7 = answer7;}

    /**
     * answer8 to answer20 are independent flags, all false by default, so any combination may be
     * set; the "is" prefix gives them bean-style boolean getters.
     */
    public boolean isSalary() {return answer8;}

    public void setSalary(boolean answer8){this.answer8 = answer8;}

    public boolean isPension() {return answer9;}

    public void setPension(boolean answer9){this.answer9 = answer9;}

    public boolean isRentalIncome() {return answer10;}

    public void setRentalIncome(boolean answer10){this.answer10 = answer10;}

    public boolean isSavings() {return answer11;}

    public void setSavings(boolean answer11){this.answer11 = answer11;}

    public boolean isAllowance() {return answer12;}

    public void setAllowance(boolean answer12){this.answer12 = answer12;}

    public boolean isCommision() {return answer13;}

    public void setCommision(boolean answer13){this.answer13 = answer13;}

    public boolean isInvest() {return answer14;}

    public void setInvest(boolean answer14){this.answer14 = answer14;}

    public boolean isSoP() {return answer15;}

    public void setSoP(boolean answer15){this.answer15 = answer15;}

    public boolean isTP() {return answer16;}

    public void setTP(boolean answer16){this.answer16 = answer16;}

    public boolean isLoan() {return answer17;}

    public void setLoan(boolean answer17){this.answer17 = answer17;}

    public boolean isLottery() {return answer18;}

    public void setLottery(boolean answer18){this.answer18 = answer18;}

    public boolean isInheritance() {return answer19;}

    public void setInheritance(boolean answer19){this.answer19 = answer19;}

    public boolean isRoyalties() {return answer20;}

    public void setRoyalties(boolean answer20){this.answer20 = answer20;}

    /**
     * answer21 and answer22 are text again and default to empty strings.
     */
    public String getOther() {return answer21;}

    public void setOther(String answer21){this.answer21 = answer21;}

    public String getComments() {return answer22;}

    public void setComments(String answer22){this.answer22 = answer22;}

    /**
     * Defaults to false, so it stays unset until setDeclaration(true) is called.
     */
    public boolean isDeclaration() {return answer23;}

    public void setDeclaration(boolean answer23){this.answer23 = answer23;}
}
