// Stand-in for the platform's organisation exception.
package com.lc.ibps.api.org.exception;

public class OrgException extends RuntimeException {

	public OrgException(String message) {
		super(message);
	}

	public OrgException(String message, Throwable cause) {
		super(message, cause);
	}
}
