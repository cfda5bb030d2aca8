/*
 * Holds a host rule with a prefixed hash, matches host names against it with single-label
 * wildcards, and compares tokens by host, prefix and hash.
 */
package com.cyterex.absa.homeowner;

import okio.ByteString;

public final class Token
{
	public String prefix;
	public String host;

	public String pattern;
	
	public ByteString hash;

	@Override
	public boolean equals(Object other)
	{
		// pattern is left out of equality and hashCode, so tokens differing only there are equal;
		// a null host, prefix or hash throws.
		return (other instanceof Token) && 
				this.host.equals(((Token) other).host) && 
				this.prefix.equals(((Token) other).prefix) && 
				this.hash.equals(((Token) other).hash);
	}

	@Override
	public int hashCode()
	{
		int result = 17;
		result = 31 * result + host.hashCode();
		result = 31 * result + prefix.hashCode();
		result = 31 * result + hash.hashCode();
		return result;
	}
	
	@Override
	public String toString()
	{
		return prefix + hash.base64();
	}
	
	public boolean matchHost(String hostName)
	{
		// For a "*." host, the text after the first dot must equal pattern exactly: with pattern
		// example.com, a.example.com matches, but a.b.example.com leaves 13 characters instead of
		// 11 and fails.
		if (host.startsWith("*."))
		{
			int topDomainIndex = hostName.indexOf('.');

			return (hostName.length() - topDomainIndex - 1) == pattern.length()
					&& hostName.regionMatches(false, topDomainIndex + 1, pattern, 0, pattern.length());
		}

		return hostName.equals(pattern);
	}

	// Routes a request code to the matching member
	public Object dispatch(int request, Object... params)
	{
		switch (request % (0xeb67ebb2 ^ DispatchKey.value()))
		{
			case 1:
				return matchHost((String) params[0]);

			case 467:
				return equals(params[0]);

			case 876:
				return hashCode();

			case 1974:
				return toString();

			default:
				return null;
		}
	}
}
