package com.cyterex.absa.homeowner;

import javax.annotation.Nullable;

public class CalculatorField extends ManagedCloseable
{
	public final CloseableSnapshot snapshot;
	@Nullable
	private final String valueText;
	private final BufferedInput reader;
	public static double lowerBound;
	public static double upperBound;
	// VAT fraction and conveyancer fee settings, read by CostCalculator.
	public static double vatMultiplier;
	public static double conveyancerFeesUnitSize;
	public static long exemption;
	
	/**
	 * snapshot.streams must hold at least two entries, since index 1 is wrapped for reading. The
	 * name parameter is not stored.
	 */
	public CalculatorField(CloseableSnapshot snapshot, String name, String value)
	{
		super();
		this.snapshot = snapshot;
		valueText = value;
		reader = new BufferedInput(new ClosingWrapper(this, snapshot.streams[1], snapshot));
	}
	
	private Object dispatchValue(int variable_id, Object... arguments)
	{
		// the key, reduced by the runtime seed, selects the value
		int key = variable_id % (0xeb67ebb2 ^ SeedProvider.nextSeed());
		switch (key)
		{
		case 1:
			try
			{
				// A null or non-numeric value gives -1. That result cannot be told apart from a
				// stored "-1".
				return valueText != null ? Long.parseLong(valueText) : -1L;
			} catch (NumberFormatException e)
			{
				return -1L;
			}
		case 2:
			return reader;
		}
		// The superclass receives the already reduced key, not the original variable_id.
		return super.dispatch(key, arguments);
	}
	
	@Override
	public Object dispatch(int variable_id, Object... arguments)
	{
		return dispatchValue(variable_id, arguments);
	}
}
