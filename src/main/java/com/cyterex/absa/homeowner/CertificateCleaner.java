/*
 * Wraps a target object and a reflected Method, and calls that method with a certificate chain and
 * key type to get a cleaned list back. Equality and hashing go through the same dispatch switch.
 */
package com.cyterex.absa.homeowner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Cleans a certificate chain by calling a platform method through reflection.
 */
public final class CertificateCleaner extends BaseInvocable {

	/**
	 * The receiver and the method used by the reflective call in case 1.
	 */
	private final Object target;
	private final Method method;

	public CertificateCleaner(Object target, Method method) {
		this.target = target;
		this.method = method;
	}

	@Override
	public boolean equals(Object other) {
		return (Boolean) dispatch(129277, other);
	}

	@Override
	public int hashCode() {
		return (Integer) dispatch(38348);
	}

	private Object dispatchInvoke(final int __method_id, final Object... args) {
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 1:
				List certArray = (List) args[0];
				String keyType = (String) args[1];
				try {
					// The List is copied into an X509Certificate array because the reflected
					// method takes an array, along with the fixed "RSA" and the caller's key type.
					X509Certificate[] certArrayClass = (X509Certificate[]) certArray
							.toArray(new X509Certificate[certArray.size()]);
					return (List) method.invoke(this.target, certArrayClass, "RSA", keyType);
				} catch (InvocationTargetException e) {
					// A failure inside the invoked method is rethrown as the checked
					// SSLPeerUnverifiedException, with the original exception as its cause,
					// without being declared.
					SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
					exception.initCause(e);
					throw sneakyThrow(exception);
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
			// The hash is 0 for every instance, and the equality case is true for any
			// CertificateCleaner. This keeps equal objects' hashes matching.
			case 876:
				return 0;
			case 467:
				return (Object) args[0] instanceof CertificateCleaner;
		}
		return null;
	}

	@Override
	public Object dispatch(final int __method_id, final Object... args) {
		return dispatchInvoke(__method_id, args);
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
