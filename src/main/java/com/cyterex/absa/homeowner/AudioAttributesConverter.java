package com.cyterex.absa.homeowner;

import android.media.AudioAttributes;
import android.support.v4.media.AudioAttributesImplApi21;

/**
 * Writes the framework {@link AudioAttributes} and the legacy stream type of a compat implementation.
 */
public final class AudioAttributesConverter
{
	public static Object convert(final int __method_id, final Object... args)
	{
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 1:
				final AudioAttributesImplApi21 compat = (AudioAttributesImplApi21) args[0];
				final AttributeSource source = (AttributeSource) args[1];
				AudioAttributes aa = compat.mAudioAttributes;
				// Passes 1 before the framework attributes and 2 before the legacy stream type.
				// Keep these pairs together and in this order.
				source.dispatch(7040, Integer.valueOf(1));
				source.dispatch(32805, aa);
				int mLegacyStreamType = compat.mLegacyStreamType;
				source.dispatch(182690, Integer.valueOf(2));
				source.dispatch(145220, mLegacyStreamType);
		}
		return null;
	}
}
