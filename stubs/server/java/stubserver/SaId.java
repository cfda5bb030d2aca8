/*
 * Stands in for the bank's identity register (the Home Affairs check behind OP0700/OP0899/OP0969):
 * what a South African ID number itself says. YYMMDD is the date of birth, SSSS below 5000 is
 * female, C is 0 for a citizen and 1 for a permanent resident, and the last digit is the Luhn
 * check digit of the other twelve.
 */
package stubserver;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.Period;

final class SaId
{
    final String number;
    final LocalDate birthDate;
    final boolean female;
    final boolean citizen;

    private SaId( String number, LocalDate birthDate, boolean female, boolean citizen )
    {
        this.number = number;
        this.birthDate = birthDate;
        this.female = female;
        this.citizen = citizen;
    }

    /** The parsed ID, or null when the text is not a valid South African ID number. */
    static SaId parse( String text )
    {
        if (text == null)
        {
            return null;
        }
        String id = text.replaceAll( "\\s", "" );
        if (!id.matches( "\\d{13}" ) || !luhn( id ))
        {
            return null;
        }
        int yy = Integer.parseInt( id.substring( 0, 2 ) );
        int thisYear = LocalDate.now().getYear() % 100;
        int year = ( yy > thisYear ? 1900 : 2000 ) + yy;
        LocalDate birth;
        try
        {
            birth = LocalDate.of( year, Integer.parseInt( id.substring( 2, 4 ) ), Integer.parseInt( id.substring( 4, 6 ) ) );
        }
        catch (DateTimeException e)
        {
            return null;
        }
        char c = id.charAt( 10 );
        if (c != '0' && c != '1')
        {
            return null;
        }
        return new SaId( id, birth, Integer.parseInt( id.substring( 6, 10 ) ) < 5000, c == '0' );
    }

    int age()
    {
        return Period.between( birthDate, LocalDate.now() ).getYears();
    }

    /** Luhn: doubling every second digit from the right, the digit sum must end in 0. */
    static boolean luhn( String digits )
    {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--)
        {
            int d = digits.charAt( i ) - '0';
            if (twice)
            {
                d *= 2;
                if (d > 9)
                {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
