package com.cyterex.absa.homeowner;

/**
 * Integer encoding that reduces values modulo 1921 and offsets them by 127.
 */
public final class ModularArithmetic extends CharCodec
{
    /**
     * The offset is added to every nonzero remainder, so outputs are 0 or 128..2047, matching
     * isValid.
     */
    private final static int MASK = 127;
    private final static int LIMIT = 2048;
    private final static int MODULUS = 1921;

    @Override
    public int modulus()
    {
        return MODULUS;
    }

    @Override
    public boolean isValid(final int number)
    {
        // Accepts 0 or 128..2047. Values 1..127 cannot come from encode.
        return number >= 0 && (number <= 0 || number >= 128) && number < LIMIT;
    }

    @Override
    public int encode(final int number)
    {
        int reduction = number % MODULUS;

        // A zero remainder stays 0 without the offset, so encode(1921) is 0.
        if (reduction == 0)
        {
            reduction = 0;
        }
        else
        {
            if (reduction < 0)
            {
                // Negative remainders are shifted up, so encode(-1) gives 1920 and then 2047 after
                // the offset.
                reduction = BinaryAdder.add(reduction, MODULUS);
            }

            // Adds MASK using carry propagation
            int number1 = MASK;
            // Carry-propagating addition of the offset. For example, encode(1925) gives 4 + 127 =
            // 131.
            while (number1 != 0)
            {
                final int a = reduction;
                final int b = number1;
                reduction = a ^ b;
                number1 = (a & b) << 1;
            }
        }

        return reduction;
    }

    @Override
    public int decode(final int original)
    {
        // Zero maps to zero to match encode, and any other value has the offset removed, so 131
        // gives 4.
        return original == 0 ? 0 : TransferCostsFormatter.add(original, -MASK);
    }
}
