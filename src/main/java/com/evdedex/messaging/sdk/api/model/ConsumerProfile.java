/*
 * Holds the consumer's first name, last name, phone number and nickname in final fields. The
 * private constructor means a profile can only be made through the nested Builder: each setter
 * stores its value and returns the same builder so calls can chain, and build copies the current
 * values into a new profile. Any field never set stays null.
 */
package com.evdedex.messaging.sdk.api.model;

/**
 * The consumer's profile the host app gives the messaging SDK (EvdeDex.setUserProfile): names, phone number and
 * nickname, made with its Builder.
 */
public class ConsumerProfile {
    private final String firstName;
    private final String lastName;
    private final String phoneNumber;
    private final String nickname;

    /**
     * Copies the builder's fields once, so changing or reusing the builder afterwards leaves
     * profiles already built unchanged.
     */
    private ConsumerProfile(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
        phoneNumber = builder.phoneNumber;
        nickname = builder.nickname;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public static class Builder {
        private String firstName;
        private String lastName;
        private String phoneNumber;
        private String nickname;

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public ConsumerProfile build() {
            return new ConsumerProfile(this);
        }
    }
}
