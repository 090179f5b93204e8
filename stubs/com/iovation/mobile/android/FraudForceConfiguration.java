// Stands in for iovation FraudForce's configuration (the device-fingerprint SDK is not on Maven Central).
package com.iovation.mobile.android;

public class FraudForceConfiguration {

    final String subscriberKey;
    final boolean networkCalls;

    FraudForceConfiguration(String subscriberKey, boolean networkCalls) {
        this.subscriberKey = subscriberKey;
        this.networkCalls = networkCalls;
    }

    public static class Builder {
        private String subscriberKey;
        private boolean networkCalls;

        public Builder subscriberKey(String subscriberKey) {
            this.subscriberKey = subscriberKey;
            return this;
        }

        public Builder enableNetworkCalls(boolean enable) {
            this.networkCalls = enable;
            return this;
        }

        public FraudForceConfiguration build() {
            return new FraudForceConfiguration(subscriberKey, networkCalls);
        }
    }
}
