package com.melravia.payment.profile;

/**
 * The stored device registration row; only its code (the device key) is read back.
 */
public class CardRecord {
    private String email;
    private String country;
    private String code;
    private String pushTokenType;
    private String pushTokenValue;
    private String region;
    private int syncFlag;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPushTokenType(String pushTokenType) {
        this.pushTokenType = pushTokenType;
    }

    public void setPushTokenValue(String pushTokenValue) {
        this.pushTokenValue = pushTokenValue;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }
}
