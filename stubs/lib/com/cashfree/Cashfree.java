// Stand-in for the Cashfree payment SDK, which no registry serves: only what
// com.cashfree.Configuration calls (the ApiClient type and its no-argument constructor).
package com.cashfree;

public class Cashfree {
    public static class ApiClient {
        public ApiClient() {
        }
    }
}
