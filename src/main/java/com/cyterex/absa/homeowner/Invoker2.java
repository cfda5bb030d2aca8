/*
 * Dispatch interface whose shared DEFAULT instance is a single SystemDnsResolver.
 */
package com.cyterex.absa.homeowner;

public interface Invoker2 {
	Invoker2 DEFAULT = new SystemDnsResolver();

	Object dispatch(int __method_id, Object... args);
}
