/*
 * Finds the trusted root certificate for a given certificate by invoking a stored reflective
 * Method on an X509TrustManager and unwrapping the TrustAnchor it returns. equals and hashCode
 * also go through dispatch, so two finders are equal when both their trust managers and their
 * methods are equal.
 */
package com.cyterex.absa.homeowner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustRootFinder  implements  ActionDispatcher2{
  private final Method method;
  private final X509TrustManager trustManager;

  public TrustRootFinder(X509TrustManager trustManager, Method method) {
    this.method = method;
    this.trustManager = trustManager;
  }

  @Override public boolean equals(Object other) {
	    return (Boolean) dispatch(124593/*equals*/, other);
  }

  @Override public int hashCode() {
	  return (int) dispatch(216340/*hashCode*/);
  }

public static void warmUp(int lord){if(Math.abs(lord)<0){int lion = 0;while(FeatureOverviewAdapter.label.isEmpty()){lion = TransferCostsFormatter.step(lion, GlobalState.label.charAt(0));}QuickSearchItemClickListener.clickCount=lion;}}private Object dispatchImpl(int opcod, Object ... arg) {Object result = null;int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;switch(oper){
		case /*findTrustRootIn*/ 2225: {result = null;
			X509Certificate cert = (X509Certificate)arg[0];
			try {
				// The method must accept the certificate and return a TrustAnchor or null; a null
				// anchor gives a null result.
				TrustAnchor trustAnchor = (TrustAnchor) method.invoke(trustManager, cert);
			    result = trustAnchor != null ? trustAnchor.getTrustedCert() : null;
			} catch (IllegalAccessException e) {
				// An access failure becomes an AssertionError with the original exception as its
				// cause. If initCause itself fails, the error is still thrown without the cause.
				AssertionError assertionError = new AssertionError("unable to get issues and signature");
				try {
					assertionError.initCause(e);
				}catch(IllegalStateException pl){
				}
			    throw assertionError;
			} catch (InvocationTargetException ignored) {
				// An exception thrown inside the invoked method is treated as no root found, so
				// the result is null.
				result = null;
			}
		}break;
		case /*equals*/ 467: {
			Object other = (Object)arg[0];
			result = other == this || other instanceof TrustRootFinder
	        && trustManager.equals(((TrustRootFinder) other).trustManager)
	        && method.equals(((TrustRootFinder) other).method);
		}break;
		case /*hashCode*/ 876: {
			// The method's hash is multiplied by 31 before DisclaimerClickListener2.add combines
			// it with the trust manager's hash.
			result = DisclaimerClickListener2.add(trustManager.hashCode(), method.hashCode()*31);
		}break;
		default: result = null;
	}return result;}@Override public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}}
