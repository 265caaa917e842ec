/*
 * One shared instance, made when the class loads, sends each message to the logger named after the
 * given class.
 */
package com.rl.debug;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands debug messages on to java.util.logging, at level FINE.
 */

public class Debug implements Serializable {

	public static Debug getLogger() {
		return (instance);
	}

	public void logDebug(String className, String methodName, String message) {
		// logp records the passed class and method as the source, instead of inferring them from
		// the call stack.
		Logger.getLogger(className).logp(Level.FINE, className, methodName, message);
	}

	private static final Debug instance = new Debug();

}
