// Stand-in for the MobFox SDK (com.mobfox.sdk): a failed banner request.
package com.mobfox.sdk;

public class RequestException extends Exception {
}
