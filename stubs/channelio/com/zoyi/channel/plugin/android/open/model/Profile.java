/*
 * Stand-in for Channel Talk's Profile (the support chat SDK is not served): the user's name and
 * phone number shown to the support agents, kept as given.
 */
package com.zoyi.channel.plugin.android.open.model;

public final class Profile {
    private String name;
    private String mobileNumber;

    private Profile() {
    }

    public static Profile create() {
        return new Profile();
    }

    public Profile setName(String name) {
        this.name = name;
        return this;
    }

    public Profile setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
