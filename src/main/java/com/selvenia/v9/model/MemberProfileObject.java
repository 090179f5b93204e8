/*
 * Holds a member's profile: personal and contact details, security question data, VIP standing and
 * a delivery address, mostly as strings that start empty instead of null. A few methods derive
 * values rather than just store them. getVipGem and getVipGemByLevel map a VIP level to a gem
 * drawable resource, and getGender reduces the stored number modulo 3. getAccountId reads through
 * the optional nested MemberAccountObject, and toString renders the whole object as JSON with
 * Gson.
 */
package com.selvenia.v9.model;

import com.google.gson.Gson;
import com.selvenia.v9.R;

public class MemberProfileObject
{
    private String memberName = "";
    private String contactNo = "";
    /**
     * Explicitly null, unlike the neighbouring strings, so getDateOfBirth can return null until a
     * date is set.
     */
    private String dateOfBirth = null;
    private String postalCode = "";
    private String countryCode = "";
    private String city = "";
    private String timeZone = "";
    /**
     * Stored as given; getGender reduces it modulo 3 on every read.
     */
    private int gender;
    private String securityQuestion = "";
    private String securityNumber = "";
    private String securityAnswer = "";
    private String memberLevel = "";
    private String loginTime = "";
    private String province = "";
    private String wechatID = "";
    private String receiverNo = "";
    private String email = "";
    private String NextVIPLevelName = "";
    private String VIPIcon = "";
    private String VIPIconName = "";
    private String receiverName = "";
    /**
     * VIPPercentage, RequiredNextLevelAmount and AccumulatedEligibleStake are floats, so large
     * amounts keep only about seven significant digits.
     */
    private float VIPPercentage;
    /**
     * Defaults to 0, which getVipGem maps to the level 1 gem.
     */
    private int VIPLevelID;
    /**
     * One general level name plus four suffixed variants, each held separately with its own
     * accessor pair.
     */
    private String VIPlevelName = "";
    private String VIPlevelNameENG = "";
    private String VIPlevelNameTHA = "";
    private String VIPlevelNameKHM = "";
    private String VIPlevelNameVIE = "";
    private float RequiredNextLevelAmount;
    private float AccumulatedEligibleStake;
    private boolean newsletterSubsription;
    private String salutation = "";
    private int websiteId;
    private String websiteName = "";
    private String address1 = "";
    private String address2 = "";
    private String givenName = "";
    private String Greeting = "";
    private String memberId = "";
    private String lastName = "";
    /**
     * nationality and placeOfBirth have no initializer, so they start as null, unlike most strings
     * here.
     */
    private String nationality;
    private String AccountType = "";
    private String placeOfBirth;
    private String qqID = "";
    /**
     * Optional nested object; getAccountId checks it for null before reading it.
     */
    private MemberAccountObject memberAccount;
    /**
     * The delivery fields start empty and are written only through the delivery setters below;
     * their getters are grouped near the end of the class.
     */
    private String deliveryAddress = "";
    private String deliveryCity = "";
    private String deliveryProvince = "";
    private String deliveryPostalCode = "";

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
    }

    /**
     * Maps VIPLevelID values 2 to 7 to their own gem, and every other value, including 0, 1, 8 or
     * a negative level, falls through to the level 1 gem. For example, level 5 gives ic_gem_5 and
     * level 9 gives ic_gem_1.
     */
    public int getVipGem()
    {
        switch (VIPLevelID)
        {
            case 2: return R.mipmap.ic_gem_2;
            case 3: return R.mipmap.ic_gem_3;
            case 4: return R.mipmap.ic_gem_4;
            case 5: return R.mipmap.ic_gem_5;
            case 6: return R.mipmap.ic_gem_6;
            case 7: return R.mipmap.ic_gem_7;
        }
        // Uses the same default as getVipGemByLevel, so the two tables must be changed together
        // when a level is added.
        return R.mipmap.ic_gem_1;
    }

    public void setDeliveryAddress(String deliveryAddress)
    {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCity(String deliveryCity)
    {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryProvince(String deliveryProvince)
    {
        this.deliveryProvince = deliveryProvince;
    }

    public void setDeliveryPostalCode(String deliveryPostalCode) {
        this.deliveryPostalCode = deliveryPostalCode;
    }

    /**
     * Greeting is held as given; no text is built from the name fields here.
     */
    public String getGreeting() {
        return Greeting;
    }

    public void setGreeting(String greeting) {
        Greeting = greeting;
    }

    public String getGivenName()
    {
        return givenName;
    }

    public void setGivenName(String givenName)
    {
        this.givenName = givenName;
    }


    public String getMemberName()
    {
        return memberName;
    }

    public String getContactNo()
    {
        return contactNo;
    }

    public String getDateOfBirth()
    {
        return dateOfBirth;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getCity()
    {
        return city;
    }

    public String getTimeZone()
    {
        return timeZone;
    }

    /**
     * Java's remainder keeps the sign of the dividend, so 0 to 2 come back unchanged, 3 gives 0, 4
     * gives 1 and -1 stays -1.
     */
    public int getGender()
    {
        return gender % 3;
    }

    public String getSecurityQuestion()
    {
        return securityQuestion;
    }

    public String getSecurityNumber()
    {
        return securityNumber;
    }

    public String getSecurityAnswer()
    {
        return securityAnswer;
    }

    public String getMemberLevel()
    {
        return memberLevel;
    }

    public String getLoginTime()
    {
        return loginTime;
    }

    public String getProvince()
    {
        return province;
    }

    public String getWechatID()
    {
        return wechatID;
    }

    public String getReceiverNo()
    {
        return receiverNo;
    }

    public String getEmail()
    {
        return email;
    }

    /**
     * Setters store the reference as passed, so a null argument replaces the empty-string default
     * and later getters return null.
     */
    public void setMemberName(String memberName)
    {
        this.memberName = memberName;
    }

    public void setContactNo(String contactNo)
    {
        this.contactNo = contactNo;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }

    /**
     * Accepts any int; the range is narrowed only on read, by getGender.
     */
    public void setGender(int gender)
    {
        this.gender = gender;
    }

    public void setSecurityQuestion(String securityQuestion)
    {
        this.securityQuestion = securityQuestion;
    }

    public void setSecurityNumber(String securityNumber)
    {
        this.securityNumber = securityNumber;
    }

    public void setSecurityAnswer(String securityAnswer)
    {
        this.securityAnswer = securityAnswer;
    }

    public void setMemberLevel(String memberLevel)
    {
        this.memberLevel = memberLevel;
    }

    public void setLoginTime(String loginTime)
    {
        this.loginTime = loginTime;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public void setWechatID(String wechatID)
    {
        this.wechatID = wechatID;
    }

    public void setReceiverNo(String receiverNo)
    {
        this.receiverNo = receiverNo;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getNextVIPLevelName()
    {
        return NextVIPLevelName;
    }

    public void setNextVIPLevelName(String NextVIPLevelName)
    {
        this.NextVIPLevelName = NextVIPLevelName;
    }

    public String getVIPIcon()
    {
        return VIPIcon;
    }

    public void setVIPIcon(String VIPIcon)
    {
        this.VIPIcon = VIPIcon;
    }

    public float getVIPPercentage()
    {
        return VIPPercentage;
    }

    public void setVIPPercentage(float VIPPercentage)
    {
        this.VIPPercentage = VIPPercentage;
    }

    public String getVIPIconName()
    {
        return VIPIconName;
    }

    public void setVIPIconName(String VIPIconName)
    {
        this.VIPIconName = VIPIconName;
    }

    public String getReceiverName()
    {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public int getVIPLevelID() {
        return VIPLevelID;
    }

    /**
     * Changing the level changes getVipGem's result at once, since that method reads this field on
     * each call.
     */
    public void setVIPLevelID(int vIPLevelID) {
        VIPLevelID = vIPLevelID;
    }

    public String getVIPlevelName() {
        return VIPlevelName;
    }

    public void setVIPlevelName(String vIPlevelName) {
        VIPlevelName = vIPlevelName;
    }

    public String getVIPlevelNameENG() {
        return VIPlevelNameENG;
    }

    public void setVIPlevelNameENG(String vIPlevelNameENG) {
        VIPlevelNameENG = vIPlevelNameENG;
    }

    public String getVIPlevelNameTHA() {
        return VIPlevelNameTHA;
    }

    public void setVIPlevelNameTHA(String vIPlevelNameTHA) {
        VIPlevelNameTHA = vIPlevelNameTHA;
    }

    public String getVIPlevelNameKHM() {
        return VIPlevelNameKHM;
    }

    public void setVIPlevelNameKHM(String vIPlevelNameKHM) {
        VIPlevelNameKHM = vIPlevelNameKHM;
    }

    public String getVIPlevelNameVIE() {
        return VIPlevelNameVIE;
    }

    public void setVIPlevelNameVIE(String vIPlevelNameVIE) {
        VIPlevelNameVIE = vIPlevelNameVIE;
    }

    public float getRequiredNextLevelAmount() {
        return RequiredNextLevelAmount;
    }

    public void setRequiredNextLevelAmount(float requiredNextLevelAmount) {
        RequiredNextLevelAmount = requiredNextLevelAmount;
    }

    /**
     * Returned and stored unchanged; nothing here compares it with RequiredNextLevelAmount.
     */
    public float getAccumulatedEligibleStake() {
        return AccumulatedEligibleStake;
    }

    public void setAccumulatedEligibleStake(float accumulatedEligibleStake) {
        AccumulatedEligibleStake = accumulatedEligibleStake;
    }

    public boolean isNewsletterSubsription() {
        return newsletterSubsription;
    }

    public void setNewsletterSubsription(boolean newsletterSubsription) {
        this.newsletterSubsription = newsletterSubsription;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public int getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(int websiteId) {
        this.websiteId = websiteId;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public String getQqID() {
        return qqID;
    }

    public void setQqID(String qqID) {
        this.qqID = qqID;
    }

    /**
     * Returns the same nested instance that getAccountId reads, so changes made through it show up
     * there.
     */
    public MemberAccountObject getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(MemberAccountObject memberAccount) {
        this.memberAccount = memberAccount;
    }

    /**
     * Returns the nested account's ID, or 0 when memberAccount is null, so callers need no null
     * check of their own.
     */
    public long getAccountId()
    {
        if (memberAccount != null)
        {
            return memberAccount.getAccountId();
        }
        return 0;
    }

    /**
     * These delivery getters pair with the delivery setters declared earlier, and all four fields
     * default to an empty string.
     */
    public String getDeliveryAddress()
    {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public String getDeliveryPostalCode() {
        return deliveryPostalCode;
    }

    /**
     * Serializes every non-transient field with a new Gson instance on each call, including the
     * nested memberAccount and the security question, number and answer. The result is a full JSON
     * document, not a short label.
     */
    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }

    /**
     * Applies the same mapping as getVipGem to any level passed in, not only the member's own.
     * Levels 2 to 7 map directly, and anything else gives ic_gem_1.
     */
    public int getVipGemByLevel(int level)
    {
        switch (level)
        {
            case 2: return R.mipmap.ic_gem_2;
            case 3: return R.mipmap.ic_gem_3;
            case 4: return R.mipmap.ic_gem_4;
            case 5: return R.mipmap.ic_gem_5;
            case 6: return R.mipmap.ic_gem_6;
            case 7: return R.mipmap.ic_gem_7;
        }
        return R.mipmap.ic_gem_1;
    }
}
