/*
 * Stands in for the bank's data service (https://bank.example/bmg/dataserv?), one URL told apart
 * by opCde (GetParams sends it as device_opcode): OP0960 app parameters, OP0323 branches near a
 * position, OP0969 EasyCheck, OP0968 lead, OP0700/OP0899 ID checks, OP0701 authentication
 * questions, OP0703 their answers, OP0702 credit bureau and OP0705 the final decision. Decisions
 * come from what is sent: the ID number (check digit, date of birth), income, expenses and loan,
 * with the figures in stubs/server/data/settings.json. Replies use the bank's envelope,
 * {"successResponseModel":{"payHdr","payData"}} or {"failureResponseModel":{"payHdr"}}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class BankApi
{
    /**
     * The resCde of every successful reply; lead() also copies it into lead_gen_res_code.
     */
    private static final String OK = "00000";

    /**
     * Only used to log one line per completed operation through record().
     */
    private final StubServer server;
    private final JsonObject settings;
    /**
     * The "lending" section of the settings: minimum_age, auth_attempts, the instalment shares,
     * default_term_years and the EasyCheck incomes by bracket, read afresh on each request.
     */
    private final JsonObject lending;
    private final List<JsonObject> branches = new ArrayList<JsonObject>();
    /**
     * One counter for every kind of reference, so the numbers of EC, LG, AQ, RK and DIP references
     * interleave (EC000001, then LG000002, and so on); an AtomicInteger so concurrent requests
     * never get the same number.
     */
    private final AtomicInteger sequence = new AtomicInteger();
    /** Failed authentication attempts per ID number; at the limit the ID is blocked. */
    private final Map<String, Integer> failedAuth = new HashMap<String, Integer>();
    /** Credit bureau results by refKey: the applicant risk. */
    private final Map<String, Integer> bureau = new HashMap<String, Integer>();

    /**
     * Branches are copied once here; a branch file without a "branches" array makes getAsJsonArray
     * return null, so the loop fails at start-up rather than on a request.
     */
    BankApi( StubServer server, JsonObject settings, JsonObject branchData )
    {
        this.server = server;
        this.settings = settings;
        this.lending = settings.getAsJsonObject( "lending" );
        for (JsonElement e : branchData.getAsJsonArray( "branches" ))
        {
            branches.add( e.getAsJsonObject() );
        }
    }

    JsonObject handle( StubServer.Params q )
    {
        // opCde wins when both keys are sent; device_opcode is only the fallback.
        String op = q.get( "opCde" ) != null ? q.get( "opCde" ) : q.get( "device_opcode" );
        if (op == null)
        {
            return failure( "FTR_NO_OPCDE", "The request names no operation (opCde)." );
        }
        // Upper-casing with Locale.ROOT makes "op0960" match too, whatever the default locale's
        // case rules are.
        switch (op.toUpperCase( Locale.ROOT ))
        {
            case "OP0960":
                return getParams( q );
            case "OP0323":
                return branches( q );
            case "OP0969":
                return easyCheck( q );
            case "OP0968":
                return lead( q );
            case "OP0700":
                return idCheck( q );
            case "OP0899":
                return personalDetails( q );
            case "OP0701":
                return questions( q );
            case "OP0703":
                return answers( q );
            case "OP0702":
                return creditBureau( q );
            case "OP0705":
                return finalDecision( q );
            default:
                return failure( "FTR_OPCDE", "Unknown operation " + op + "." );
        }
    }

    // ---- envelope ----

    private JsonObject success( String resCde, String resMsg, JsonObject payData )
    {
        // payHdr and payData both sit inside successResponseModel; handlers that need to refuse in
        // a softer way still use this envelope with a resCde other than OK.
        JsonObject model = new JsonObject();
        model.add( "payHdr", header( resCde, resMsg ) );
        model.add( "payData", payData );
        JsonObject o = new JsonObject();
        o.add( "successResponseModel", model );
        return o;
    }

    /**
     * A failure reply carries the header only, never a payData.
     */
    private JsonObject failure( String resCde, String resMsg )
    {
        JsonObject model = new JsonObject();
        model.add( "payHdr", header( resCde, resMsg ) );
        JsonObject o = new JsonObject();
        o.add( "failureResponseModel", model );
        return o;
    }

    private JsonObject header( String resCde, String resMsg )
    {
        JsonObject hdr = new JsonObject();
        hdr.addProperty( "resCde", resCde );
        hdr.addProperty( "resMsg", resMsg );
        // ser_ver is read from the settings for every header, so a settings file without it fails
        // on every reply.
        hdr.addProperty( "ser_ver", settings.get( "ser_ver" ).getAsString() );
        return hdr;
    }

    // ---- OP0960 GetParams ----

    /** The parameters of the settings file, with the upgrade fields decided from input_release_version. */
    private JsonObject getParams( StubServer.Params q )
    {
        // deepCopy keeps the added upgrade fields out of the shared settings object, so one
        // request's upgrade_type never leaks into the next reply.
        JsonObject getparam = settings.getAsJsonObject( "getparam" ).deepCopy();
        JsonObject release = settings.getAsJsonObject( "release" );
        String version = q.get( "input_release_version" );
        String type = "None";
        if (version != null)
        {
            // With, say, minimum 2.0 and latest 2.3: "1.9" gives Forced, "2.1" gives Suggested,
            // and "2.3" or "2.3.0" stay None; no version sent also stays None.
            if (compareVersions( version, release.get( "minimum_version" ).getAsString() ) < 0)
            {
                type = "Forced";
            }
            else if (compareVersions( version, release.get( "latest_version" ).getAsString() ) < 0)
            {
                type = "Suggested";
            }
        }
        getparam.addProperty( "upgrade_type", type );
        getparam.addProperty( "upgrade_version", release.get( "latest_version" ).getAsString() );
        getparam.addProperty( "upgrade_message", release.get( "upgrade_message" ).getAsString() );
        getparam.addProperty( "upgrade_link", release.get( "upgrade_link" ).getAsString() );
        JsonObject payData = new JsonObject();
        payData.add( "getparam", getparam );
        return success( OK, "Success", payData );
    }

    /**
     * Compares part by part as numbers, so "2.10" is above "2.9"; a missing part, or one
     * Params.number gives null for, counts as 0, making "2" equal to "2.0.0".
     */
    private static int compareVersions( String a, String b )
    {
        String[] x = a.split( "\\." ), y = b.split( "\\." );
        for (int i = 0; i < Math.max( x.length, y.length ); i++)
        {
            Double p = i < x.length ? StubServer.Params.number( x[i] ) : null;
            Double r = i < y.length ? StubServer.Params.number( y[i] ) : null;
            int c = Double.compare( p == null ? 0 : p, r == null ? 0 : r );
            if (c != 0)
            {
                return c;
            }
        }
        return 0;
    }

    private double primeRate()
    {
        // The prime rate is stored as text in percent per year; a non-numeric value throws
        // NumberFormatException here, from both easyCheck and finalDecision.
        return Double.parseDouble( settings.getAsJsonObject( "getparam" ).getAsJsonObject( "prime_rate" )
                .getAsJsonObject( "record" ).get( "value_key" ).getAsString() );
    }

    // ---- OP0323 branches ----

    /** Branches within radKm (default 3) of lati/longi, nearest first. */
    private JsonObject branches( StubServer.Params q )
    {
        Double lat = q.getNumber( "lati" ), lng = q.getNumber( "longi" );
        // Both coordinates are required; a missing radius is not.
        if (lat == null || lng == null)
        {
            return failure( "FTR00323", "Your position is needed to find branches near you." );
        }
        double radius = q.getNumber( "radKm" ) != null ? q.getNumber( "radKm" ) : 3.0;
        List<JsonObject> near = new ArrayList<JsonObject>();
        for (JsonObject b : branches)
        {
            double d = ListingsApi.km( lat, lng, ListingsApi.num( b, "lat" ), ListingsApi.num( b, "lng" ) );
            if (d <= radius)
            {
                JsonObject o = new JsonObject();
                o.addProperty( "branch_name", ListingsApi.str( b, "name" ) );
                o.addProperty( "telephone", ListingsApi.str( b, "telephone" ) );
                o.addProperty( "longitude_fa", ListingsApi.num( b, "lng" ) );
                o.addProperty( "latitude_fa", ListingsApi.num( b, "lat" ) );
                o.addProperty( "url", ListingsApi.str( b, "url" ) );
                // Locale.ROOT keeps the decimal point a "." so the sort below can parse the text
                // back.
                o.addProperty( "distance", String.format( Locale.ROOT, "%.2f", d ) );
                o.addProperty( "address", ListingsApi.str( b, "address" ) );
                o.addProperty( "town", ListingsApi.str( b, "town" ) );
                o.addProperty( "postal_code", ListingsApi.str( b, "postcode" ) );
                near.add( o );
            }
        }
        // Sorting by the rounded text makes branches within 0.005 km of each other compare equal;
        // List.sort is stable, so those keep the order of the branch file.
        near.sort( Comparator.comparingDouble( o -> Double.parseDouble( o.get( "distance" ).getAsString() ) ) );
        JsonArray list = new JsonArray();
        near.forEach( list::add );
        JsonObject payData = new JsonObject();
        payData.add( "branch_list", list );
        // An empty result is still a success with OK and an empty branch_list; only the message
        // changes.
        return success( OK, near.isEmpty() ? "No branches found within " + radius + " km." : "Success", payData );
    }

    // ---- OP0969 EasyCheck ----

    /**
     * decision_code "05" for an invalid ID, "01" declined (under age or loan above what the income
     * bracket affords), "00" pre-qualified: the app reads "01" as not qualifying. Affordability: a share of the bracket's income as the
     * instalment at prime over the default term.
     */
    private JsonObject easyCheck( StubServer.Params q )
    {
        String code;
        String decision;
        SaId id = SaId.parse( q.get( "RSAID1" ) );
        Double loan = q.getNumber( "loanAmount" );
        String bracket = q.get( "incomeBracket1" );
        JsonObject incomes = lending.getAsJsonObject( "easy_check_income_by_bracket" );
        // Missing, zero or negative loan, or a bracket absent from the settings: completion_code
        // 99 inside an OK envelope, with no app_no and no sequence number used.
        if (loan == null || loan <= 0 || bracket == null || !incomes.has( bracket ))
        {
            JsonObject details = new JsonObject();
            details.addProperty( "completion_code", "99" );
            details.addProperty( "completion_desc", "The loan amount and income bracket are required." );
            return easyCheckReply( details );
        }
        // The ID is checked before age and affordability, so an invalid ID always gives "05"
        // whatever the figures.
        if (id == null)
        {
            code = "05";
            decision = "The ID number is not a valid South African ID number.";
        }
        else if (id.age() < lending.get( "minimum_age" ).getAsInt())
        {
            code = "01";
            decision = "Applicants must be " + lending.get( "minimum_age" ).getAsInt() + " or older.";
        }
        else
        {
            // "Y" in any case marks self-employment, which switches to self_employed_share.
            boolean selfEmployed = "Y".equalsIgnoreCase( q.get( "selfEmployed1" ) );
            double share = lending.get( selfEmployed ? "self_employed_share" : "max_instalment_share" ).getAsDouble();
            // With, say, a bracket income of 20,000, a share of 0.3 and prime 11.75% over 20
            // years: the instalment 6,000 times 92.28 gives about R 553,650.
            double afford = presentValue( incomes.get( bracket ).getAsDouble() * share, primeRate(), lending.get( "default_term_years" ).getAsInt() );
            // A loan exactly equal to the affordable amount still pre-qualifies.
            if (loan <= afford)
            {
                code = "00";
                decision = "Pre-qualified for a home loan of up to R " + Math.round( afford ) + ".";
            }
            else
            {
                code = "01";
                decision = "The loan amount is more than this income can afford (about R " + Math.round( afford ) + ").";
            }
        }
        JsonObject applicant = new JsonObject();
        applicant.addProperty( "decision_code", code );
        applicant.addProperty( "decision", decision );
        JsonArray applicants = new JsonArray();
        applicants.add( applicant );
        JsonObject details = new JsonObject();
        details.addProperty( "completion_code", "00" );
        details.addProperty( "completion_desc", "Completed" );
        // An app_no is only taken once the check completes, including declines and invalid IDs.
        details.addProperty( "app_no", String.format( "EC%06d", sequence.incrementAndGet() ) );
        details.add( "personal_detail_param", applicants );
        server.record( "OP0969 " + details.get( "app_no" ).getAsString() + " decision=" + code );
        return easyCheckReply( details );
    }

    private JsonObject easyCheckReply( JsonObject details )
    {
        JsonObject output = new JsonObject();
        output.add( "application_details", details );
        JsonObject payData = new JsonObject();
        payData.add( "easyCheckOutput", output );
        return success( OK, "Success", payData );
    }

    // ---- OP0968 lead ----

    /** Recorded when the contact details hold up; otherwise the fields in error are listed. */
    private JsonObject lead( StubServer.Params q )
    {
        // All fields are checked before replying, so every bad field is listed at once.
        JsonArray errors = new JsonArray();
        if (q.get( "clientName" ) == null)
        {
            errors.add( fieldError( "clientName", "The name is required." ) );
        }
        if (q.get( "clientSurname" ) == null)
        {
            errors.add( fieldError( "clientSurname", "The surname is required." ) );
        }
        String cell = q.get( "cellPhoneNumber" );
        // Spaces and "+" are stripped first: "+27 82 123 4567" becomes "27821234567" (27 and nine
        // digits) and "082 123 4567" becomes "0821234567" (0 and nine digits); both pass.
        if (cell == null || !cell.replaceAll( "[\\s+]", "" ).matches( "(0|27)\\d{9}" ))
        {
            errors.add( fieldError( "cellPhoneNumber", "A valid cellphone number is required." ) );
        }
        String email = q.get( "emailAddress" );
        // The e-mail address is optional and only checked when sent.
        if (email != null && !email.matches( "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" ))
        {
            errors.add( fieldError( "emailAddress", "The e-mail address is not valid." ) );
        }
        // The key is read as spelled here; only a 13-digit value is checked as an ID, so any other
        // text (such as a passport number) passes.
        String idNo = q.get( "idPassportNumbe" );
        if (idNo != null && idNo.matches( "\\d{13}" ) && SaId.parse( idNo ) == null)
        {
            errors.add( fieldError( "idPassportNumbe", "The ID number is not valid." ) );
        }
        JsonObject payData = new JsonObject();
        JsonObject reply;
        if (errors.size() == 0)
        {
            String appNo = String.format( "LG%06d", sequence.incrementAndGet() );
            payData.addProperty( "lead_gen_app_no", appNo );
            payData.addProperty( "process_code", "0" );
            payData.addProperty( "process_message", "Thank you, a consultant will call you." );
            // error_detail is sent even when empty.
            payData.add( "error_detail", errors );
            reply = success( OK, "Success", payData );
            server.record( "OP0968 " + appNo + " " + q );
        }
        else
        {
            payData.addProperty( "process_code", "01" );
            payData.addProperty( "process_message", "Some details are missing or not valid." );
            payData.add( "error_detail", errors );
            // A validation failure still comes in the success envelope, told apart by resCde 00001
            // and process_code 01.
            reply = success( "00001", "Validation failed", payData );
        }
        // lead_gen_res_code is added to the header after the envelope is built and always equals
        // the resCde chosen above.
        reply.getAsJsonObject( "successResponseModel" ).getAsJsonObject( "payHdr" )
                .addProperty( "lead_gen_res_code", errors.size() == 0 ? OK : "00001" );
        return reply;
    }

    /**
     * The field and message each go under two key spellings.
     */
    private static JsonObject fieldError( String field, String message )
    {
        JsonObject e = new JsonObject();
        e.addProperty( "fieldName", field );
        e.addProperty( "field_name", field );
        e.addProperty( "error", message );
        e.addProperty( "lead_gen_error", message );
        return e;
    }

    // ---- OP0700 / OP0899 ID checks ----

    /**
     * Each ID ("id" or "id1|id2"): invalid refuses; blocked after failed questions refuses;
     * under age gives "2" (back to the dashboard); 45 or older gives "1" (the term may be
     * shortened, continue); otherwise "00000".
     */
    private JsonObject idCheck( StubServer.Params q )
    {
        String[] ids = q.parts( "idPassportNumber" );
        if (ids.length == 0)
        {
            return failure( "FTR00700", "The ID number is required." );
        }
        String warning = null;
        // IDs are checked in order and the first one that fails decides the reply; the 45-or-older
        // warning only survives if no later ID fails.
        for (String text : ids)
        {
            SaId id = SaId.parse( text );
            if (id == null)
            {
                return failure( "FTR00700", "The ID number " + text + " is not a valid South African ID number." );
            }
            // Blocking is checked before age, so a blocked ID is refused even when under age.
            if (blocked( id.number ))
            {
                return failure( "FTR_CCP_BLOCKED", "The ID number " + id.number + " is blocked after failed verification." );
            }
            if (id.age() < lending.get( "minimum_age" ).getAsInt())
            {
                // Under age is resCde "2" inside the success envelope, not a failure.
                return success( "2", "Applicants must be " + lending.get( "minimum_age" ).getAsInt() + " or older.", dipPayData( null ) );
            }
            if (id.age() >= 45)
            {
                warning = "The loan term may be shortened so that it ends before the applicant turns 65.";
            }
        }
        // Only logged when every ID passes.
        server.record( "OP0700 id=" + String.join( "|", ids ) + " resCde=" + ( warning != null ? "1" : OK ) );
        return warning != null ? success( "1", warning, dipPayData( null ) ) : success( OK, "Success", dipPayData( null ) );
    }

    private JsonObject personalDetails( StubServer.Params q )
    {
        String[][] applicants = { { q.get( "idNumber" ), q.get( "surname" ) }, { q.get( "idNumberSp" ), q.get( "surnameSp" ) } };
        for (int i = 0; i < applicants.length; i++)
        {
            // The spouse is only checked when idNumberSp is sent; the main applicant is always
            // checked.
            if (i > 0 && applicants[i][0] == null)
            {
                break;
            }
            SaId id = SaId.parse( applicants[i][0] );
            if (id == null)
            {
                return failure( "FTR00899", "The ID number " + applicants[i][0] + " is not a valid South African ID number." );
            }
            // Letters of any script, spaces, apostrophes and hyphens only: "O'Neil-Smith" passes,
            // "Smith2" or an empty surname does not.
            if (applicants[i][1] == null || !applicants[i][1].matches( "[\\p{L} '\\-]+" ))
            {
                return failure( "FTR00899", "Please enter the surname as it appears on the ID document." );
            }
            if (blocked( id.number ))
            {
                // Unlike idCheck, a blocked ID comes back in the success envelope with resCde
                // FTR_CCP_BLOCKED.
                return success( "FTR_CCP_BLOCKED", "The ID number " + id.number + " is blocked after failed verification.", dipPayData( null ) );
            }
        }
        return success( OK, "Success", dipPayData( null ) );
    }

    private JsonObject dipPayData( JsonObject questionsDTO )
    {
        JsonObject payData = new JsonObject();
        // Empty by default; creditBureau and finalDecision overwrite both fields, as addProperty
        // replaces an existing key.
        payData.addProperty( "refKey", "" );
        payData.addProperty( "serviceIndicator", "" );
        if (questionsDTO != null)
        {
            payData.add( "questionsDTO", questionsDTO );
        }
        return payData;
    }

    private boolean blocked( String id )
    {
        // HashMap is not thread-safe, so every read and write of failedAuth holds its lock.
        synchronized (failedAuth)
        {
            // With, say, auth_attempts 3, the third failed attempt blocks the ID; an ID never seen
            // counts as 0 failures.
            return failedAuth.getOrDefault( id, 0 ) >= lending.get( "auth_attempts" ).getAsInt();
        }
    }

    // ---- OP0701 questions, OP0703 answers ----

    /** Four questions whose answers follow from the (first) ID number sent. */
    private JsonObject questions( StubServer.Params q )
    {
        String[] ids = q.parts( "idPassportNumber" );
        SaId id = ids.length > 0 ? SaId.parse( ids[0] ) : null;
        if (id == null)
        {
            return failure( "FTR00701", "The ID number is not a valid South African ID number." );
        }
        JsonObject dto = new JsonObject();
        dto.addProperty( "processAction", "Questions" );
        // A reference number is taken even when the ID turns out blocked.
        dto.addProperty( "referenceNo", String.format( "AQ%06d", sequence.incrementAndGet() ) );
        dto.addProperty( "idno", id.number );
        dto.addProperty( "totalQuestionPointValue", 100 );
        dto.addProperty( "requiredAuthenticatedPerc", 75.0 );
        dto.addProperty( "authenticatedPerc", 0.0 );
        dto.addProperty( "noofAttemptsRemaining", attemptsLeft( id.number ) );
        dto.addProperty( "currentQuestionNum", 1 );
        dto.addProperty( "isUserBlocked", blocked( id.number ) );
        // A blocked ID gets the DTO with an empty question list and resCde FTR_CCP_BLOCKED in the
        // success envelope.
        if (blocked( id.number ))
        {
            dto.add( "questions", new JsonArray() );
            return success( "FTR_CCP_BLOCKED", "The ID number is blocked after failed verification.", dipPayData( dto ) );
        }
        JsonArray questions = new JsonArray();
        // Four questions of 25 points make the 100 total, so the 75% required means three of four
        // right.
        for (int n = 1; n <= 4; n++)
        {
            String[] options = options( id, n );
            JsonObject question = new JsonObject();
            question.addProperty( "productAuthenticationQuestionID", "Q" + n );
            question.addProperty( "question", QUESTIONS[n - 1] );
            question.addProperty( "answerStatusInd", "N" );
            question.addProperty( "questionPointValue", "25" );
            question.addProperty( "requiredNoOfAnswers", "1" );
            JsonArray answers = new JsonArray();
            for (int k = 0; k < options.length; k++)
            {
                JsonObject answer = new JsonObject();
                // answerID is ten times the question number plus the option's place, e.g. 22 for
                // the third option of Q2; no question has ten options, so the ids never collide.
                answer.addProperty( "answerID", n * 10 + k );
                answer.addProperty( "answer", options[k] );
                answer.addProperty( "isEnteredAnswerYN", false );
                answers.add( answer );
            }
            question.add( "answers", answers );
            questions.add( question );
        }
        dto.add( "questions", questions );
        return success( OK, "Success", dipPayData( dto ) );
    }

    /**
     * Index n-1 holds question Qn; the order must match the cases of options() and correct().
     */
    private static final String[] QUESTIONS = {
            "In which year were you born?",
            "In which month were you born?",
            "Which gender is recorded for you?",
            "What is your citizenship on record?" };

    /** The options of question n; the first of {@link #correct} is among them, in an order set by the ID. */
    private static String[] options( SaId id, int n )
    {
        // Q1 gives four years from two before the birth year to one after, Q2 the birth month and
        // the months 3, 6 and 9 later (Month.plus wraps past December), Q3 two genders, Q4 three
        // citizenships.
        List<String> list = new ArrayList<String>();
        switch (n)
        {
            case 1:
                for (int d = -2; d <= 1; d++)
                {
                    list.add( String.valueOf( id.birthDate.getYear() + d ) );
                }
                break;
            case 2:
                for (int d = 0; d < 12; d += 3)
                {
                    list.add( month( id.birthDate.getMonth().plus( d ) ) );
                }
                break;
            case 3:
                list.add( "Female" );
                list.add( "Male" );
                break;
            default:
                list.add( "South African citizen" );
                list.add( "Permanent resident" );
                list.add( "Foreign national" );
                break;
        }
        // The list is rotated by the ID's 13th digit plus n, modulo its size: with last digit 7,
        // Q1 gives 8 % 4 = 0 (no shift) and Q2 gives 9 % 4 = 1, so the right answer is not always
        // first.
        int shift = ( id.number.charAt( 12 ) - '0' + n ) % list.size();
        List<String> shifted = new ArrayList<String>( list.subList( shift, list.size() ) );
        shifted.addAll( list.subList( 0, shift ) );
        return shifted.toArray( new String[0] );
    }

    private static String correct( SaId id, String questionId )
    {
        // Any question id other than Q1 to Q3 falls to the citizenship answer; "Foreign national"
        // is never the expected answer.
        switch (questionId)
        {
            case "Q1":
                return String.valueOf( id.birthDate.getYear() );
            case "Q2":
                return month( id.birthDate.getMonth() );
            case "Q3":
                return id.female ? "Female" : "Male";
            default:
                return id.citizen ? "South African citizen" : "Permanent resident";
        }
    }

    private static String month( Month m )
    {
        // Full English month names, compared by exact text in answers(), so options() and
        // correct() must both go through here.
        return m.getDisplayName( TextStyle.FULL, Locale.ENGLISH );
    }

    private int attemptsLeft( String id )
    {
        synchronized (failedAuth)
        {
            // Clamped at 0 so extra failures after blocking never give a negative count.
            return Math.max( 0, lending.get( "auth_attempts" ).getAsInt() - failedAuth.getOrDefault( id, 0 ) );
        }
    }

    /**
     * jsondata is the questions sent back with the chosen answer of each. statusCde "A" when at
     * least the required share is right, "N" to try again, "NB" once the attempts are used up.
     */
    private JsonObject answers( StubServer.Params q )
    {
        JsonObject dto;
        try
        {
            // A missing jsondata, unparsable text or a value that is not an object throws and
            // lands in the catch; a missing questionsDTO gives null instead and is handled below.
            dto = JsonParser.parseString( q.get( "jsondata" ) ).getAsJsonObject().getAsJsonObject( "questionsDTO" );
        }
        catch (RuntimeException e)
        {
            return failure( "FTR00703", "The answers could not be read." );
        }
        // The applicant is named by idno in the DTO sent back, not by a request parameter.
        SaId id = dto == null ? null : SaId.parse( ListingsApi.str( dto, "idno" ) );
        if (id == null || !dto.has( "questions" ))
        {
            return failure( "FTR00703", "The answers do not name a valid ID number." );
        }
        int right = 0, asked = 0;
        for (JsonElement e : dto.getAsJsonArray( "questions" ))
        {
            JsonObject question = e.getAsJsonObject();
            asked++;
            // The expected answer comes from the question id alone; the question text sent back is
            // not looked at.
            String expected = correct( id, ListingsApi.str( question, "productAuthenticationQuestionID" ) );
            for (JsonElement a : question.getAsJsonArray( "answers" ))
            {
                JsonObject answer = a.getAsJsonObject();
                // An answer without isEnteredAnswerYN counts as chosen, so a client may send only
                // its chosen answers; one matching chosen answer makes the question right.
                boolean entered = !answer.has( "isEnteredAnswerYN" ) || answer.get( "isEnteredAnswerYN" ).getAsBoolean();
                if (entered && expected.equals( ListingsApi.str( answer, "answer" ) ))
                {
                    right++;
                    break;
                }
            }
        }
        // Three right of four gives 75.0, which passes; two of four gives 50.0.
        double percent = asked == 0 ? 0 : 100.0 * right / asked;
        String status;
        // An empty question list never passes and counts as a failed attempt.
        if (asked > 0 && percent >= 75.0)
        {
            status = "A";
            synchronized (failedAuth)
            {
                // A pass clears the failure count for that ID.
                failedAuth.remove( id.number );
            }
        }
        else
        {
            synchronized (failedAuth)
            {
                failedAuth.merge( id.number, 1, Integer::sum );
            }
            // Checked after the failure is counted, so the attempt that reaches the limit already
            // answers NB.
            status = blocked( id.number ) ? "NB" : "N";
        }
        server.record( "OP0703 id=" + id.number + " right=" + right + "/" + asked + " status=" + status );
        JsonObject result = new JsonObject();
        result.addProperty( "idno", id.number );
        result.addProperty( "authenticatedPerc", percent );
        result.addProperty( "noofAttemptsRemaining", attemptsLeft( id.number ) );
        // isUserBlocked is true only for NB; statusCde, not resCde (always OK here), carries the
        // outcome.
        result.addProperty( "isUserBlocked", status.equals( "NB" ) );
        JsonObject payData = dipPayData( result );
        payData.addProperty( "statusCde", status );
        return success( OK, "Success", payData );
    }

    // ---- OP0702 credit bureau ----

    /** applicantRisk 1 (best) to 10 from the combined salary, the applicants' ages and time employed. */
    private JsonObject creditBureau( StubServer.Params q )
    {
        String[][] applicants = { { q.get( "idNumber" ), q.get( "grossSalary" ), q.get( "dtePresEmply" ) },
                { q.get( "idNumberSp" ), q.get( "grossSalarySp" ), q.get( "dtePresEmplySp" ) } };
        double salary = 0;
        int adjust = 0;
        for (int i = 0; i < applicants.length; i++)
        {
            // The spouse is only scored when idNumberSp is sent.
            if (i > 0 && applicants[i][0] == null)
            {
                break;
            }
            SaId id = SaId.parse( applicants[i][0] );
            if (id == null)
            {
                return failure( "FTR00702", "The ID number " + applicants[i][0] + " is not a valid South African ID number." );
            }
            Double s = StubServer.Params.number( applicants[i][1] );
            // A missing or unreadable salary adds 0 rather than refusing.
            salary += s == null ? 0 : s;
            // Each applicant gets +1 under 25 and +1 when the present job started less than a year
            // ago; the worst applicant's adjustment counts, not the sum.
            int a = id.age() < 25 ? 1 : 0;
            LocalDate since = date( applicants[i][2] );
            if (since != null && since.isAfter( LocalDate.now().minusYears( 1 ) ))
            {
                a++;
            }
            adjust = Math.max( adjust, a );
        }
        // Combined salary 30,000 gives 4; a main applicant of 23 who started work three months ago
        // adds 2, giving 6.
        int risk = salary >= 60000 ? 2 : salary >= 40000 ? 3 : salary >= 25000 ? 4 : salary >= 15000 ? 5 : salary >= 8000 ? 7 : 9;
        // The bands run 2 to 9 and adjustments 0 to 2, so only 11 is ever clamped, to 10.
        risk = Math.max( 1, Math.min( 10, risk + adjust ) );
        // A sent refKey is reused and its earlier risk overwritten; otherwise a new RK reference
        // is made.
        String refKey = q.get( "refKey" ) != null ? q.get( "refKey" ) : String.format( "RK%06d", sequence.incrementAndGet() );
        synchronized (bureau)
        {
            bureau.put( refKey, risk );
        }
        server.record( "OP0702 refKey=" + refKey + " risk=" + risk );
        JsonObject payData = dipPayData( null );
        payData.addProperty( "refKey", refKey );
        payData.addProperty( "serviceIndicator", "CB" );
        payData.addProperty( "applicantRisk", String.valueOf( risk ) );
        return success( OK, "Success", payData );
    }

    private static LocalDate date( String text )
    {
        if (text == null)
        {
            return null;
        }
        // Patterns are tried in order and the first that parses wins; text matching none gives
        // null, so the employment date is then ignored.
        for (String pattern : new String[] { "yyyy-MM-dd", "dd/MM/yyyy", "yyyy/MM/dd", "dd-MM-yyyy", "yyyyMMdd", "MM/yyyy" })
        {
            try
            {
                java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern( pattern );
                // A month and year alone is read as the first day of that month.
                return pattern.equals( "MM/yyyy" ) ? java.time.YearMonth.parse( text, f ).atDay( 1 ) : LocalDate.parse( text, f );
            }
            catch (RuntimeException ignored)
            {
                // try the next form
            }
        }
        return null;
    }

    // ---- OP0705 final decision ----

    private static final String[] INCOME = { "mntlySal", "rentIncome", "maintenance", "overtime", "commission", "othMntlyInc" };
    /**
     * Request keys summed by sum() for each part of the affordability figure below; each may hold
     * "a|b" for a joint application.
     */
    private static final String[] DEDUCTIONS = { "pension", "tax", "medicalAid", "uif", "instInsureDeducSal" };
    private static final String[] LIVING = { "householdExpenses", "transport", "schoolUnivFees", "insurance", "municipal", "cell",
            "domestic", "entertainment", "security", "otherExpenses" };
    private static final String[] COMMITMENTS = { "homeLoanInstal", "ccRetailInstal", "isaInstal", "otherInstal", "retail",
            "loanAndOverdraft", "maintenancePayment", "rental" };
    /**
     * Instalments that end with this loan; they are offset against the commitments, but the
     * commitments never go below zero.
     */
    private static final String[] ENDING = { "installToSettle", "cancelOfRent" };

    /**
     * initSystemDecis "A" when the requested loan is affordable (offer at a rate set by the
     * bureau risk), "R" when it is within 80% of what is affordable (referred), "D" otherwise or
     * for a poor risk. resCde "2" when there is no bureau result to go on.
     */
    private JsonObject finalDecision( StubServer.Params q )
    {
        // Every idNumber part must be a valid ID; none sent means nothing to check.
        for (String text : q.parts( "idNumber" ))
        {
            if (SaId.parse( text ) == null)
            {
                return failure( "FTR00705", "The ID number " + text + " is not a valid South African ID number." );
            }
        }
        Integer risk;
        synchronized (bureau)
        {
            // A stored bureau result for the refKey wins; creditRating is only the fallback,
            // rounded, so 4.6 becomes 5.
            risk = q.get( "refKey" ) != null ? bureau.get( q.get( "refKey" ) ) : null;
        }
        if (risk == null && q.getNumber( "creditRating" ) != null)
        {
            risk = (int) Math.round( q.getNumber( "creditRating" ) );
        }
        if (risk == null)
        {
            // resCde "2" inside the success envelope, with no decision fields.
            return success( "2", "The credit check for this application was not found. Please start again.", dipPayData( null ) );
        }
        double price = orZero( q.getNumber( "purchasePrice" ) );
        double deposit = orZero( q.getNumber( "depositAmount" ) );
        // Without loanAmountReq the loan is price less deposit, e.g. 1,200,000 less 200,000 gives
        // 1,000,000.
        double loan = q.getNumber( "loanAmountReq" ) != null ? q.getNumber( "loanAmountReq" ) : price - deposit;
        int years = q.getInt( "termInYears", lending.get( "default_term_years" ).getAsInt() );
        // A term outside 1 to 30 years is clamped rather than refused.
        years = Math.max( 1, Math.min( 30, years ) );

        double gross = sum( q, INCOME );
        double net = gross - sum( q, DEDUCTIONS );
        // Gross 50,000, deductions 12,000, living 15,000, commitments 6,000 less 2,000 ending: the
        // surplus is 38,000 - 15,000 - 4,000 = 19,000.
        double surplus = net - sum( q, LIVING ) - Math.max( 0, sum( q, COMMITMENTS ) - sum( q, ENDING ) );
        // The instalment is capped by both the surplus and the share of gross: with a share of
        // 0.3, min(19,000, 15,000) = 15,000.
        double maxInstalment = Math.min( surplus, gross * lending.get( "max_instalment_share" ).getAsDouble() );
        // Risk 1 to 3 gets prime less 0.5, 4 to 6 prime, 7 and above prime plus 1; 9 and above are
        // declined below anyway.
        double rate = primeRate() + ( risk <= 3 ? -0.5 : risk <= 6 ? 0.0 : 1.0 );
        // At prime 11.75% over 20 years, 15,000 times 92.28 gives about 1,384,000; a loan of
        // 1,000,000 is then "A", 1,600,000 is "R" (up to 1,730,000, i.e. 125% of it) and more is
        // "D".
        double maxLoan = maxInstalment > 0 ? presentValue( maxInstalment, rate, years ) : 0;

        String decision;
        String reason = "";
        // The order matters: a poor risk is declined before affordability is looked at, and a loan
        // above the price is declined even when affordable.
        if (risk >= 9)
        {
            decision = "D";
            reason = "The credit record does not meet the bank's lending criteria.";
        }
        else if (loan <= 0)
        {
            decision = "D";
            reason = "No loan amount was requested.";
        }
        else if (price > 0 && loan > price)
        {
            decision = "D";
            reason = "The loan amount may not be more than the purchase price.";
        }
        else if (maxLoan <= 0)
        {
            decision = "D";
            reason = "The monthly expenses leave no room for a home loan instalment.";
        }
        else if (loan <= maxLoan)
        {
            decision = "A";
        }
        else if (loan <= maxLoan / 0.8)
        {
            decision = "R";
            reason = "The requested amount is close to what the income affords; a consultant will review it.";
        }
        else
        {
            decision = "D";
            reason = "The requested amount is more than the income affords (about R " + Math.round( maxLoan ) + ").";
        }

        // A DIP number is taken for every decision, declines included.
        String appNo = String.format( "DIP%06d", sequence.incrementAndGet() );
        JsonObject payData = dipPayData( null );
        payData.addProperty( "applicationNo", appNo );
        payData.addProperty( "processCode", "00" );
        payData.addProperty( "processMessage", "Completed" );
        payData.addProperty( "refKey", q.get( "refKey" ) != null ? q.get( "refKey" ) : "" );
        payData.addProperty( "serviceIndicator", "FD" );
        payData.addProperty( "initSystemDecis", decision );
        payData.addProperty( "interestRate", String.format( Locale.ROOT, "%.2f", rate ) );
        payData.addProperty( "termInYearsOff", String.valueOf( years ) );
        // Offer amount and instalment are only filled for "A"; otherwise they are empty strings.
        payData.addProperty( "initMlOfferAmount", decision.equals( "A" ) ? String.valueOf( Math.round( loan ) ) : "" );
        // 1,000,000 at 11.75% over 20 years gives about 10,837 a month, the inverse of
        // presentValue.
        payData.addProperty( "initMlOfferInst", decision.equals( "A" ) ? String.valueOf( Math.round( instalment( loan, rate, years ) ) ) : "" );
        payData.addProperty( "reasonDesc", reason );
        server.record( "OP0705 " + appNo + " loan=" + Math.round( loan ) + " affordable=" + Math.round( maxLoan ) + " decision=" + decision );
        return success( OK, "Success", payData );
    }

    private static double orZero( Double d )
    {
        return d == null ? 0 : d;
    }

    /** The sum over the keys of every applicant's value ("a|b" in a joint application). */
    private static double sum( StubServer.Params q, String[] keys )
    {
        double total = 0;
        for (String key : keys)
        {
            // A key that is not sent adds nothing; an unreadable part adds 0.
            for (String part : q.parts( key ))
            {
                total += orZero( StubServer.Params.number( part ) );
            }
        }
        return total;
    }

    /** The loan a monthly instalment repays at the yearly rate (percent) over the years. */
    static double presentValue( double instalment, double ratePercent, int years )
    {
        // The standard annuity formula with a monthly rate and monthly payments; a rate of 0 gives
        // 0/0, so NaN.
        double r = ratePercent / 100 / 12;
        int n = years * 12;
        return instalment * ( 1 - Math.pow( 1 + r, -n ) ) / r;
    }

    static double instalment( double loan, double ratePercent, int years )
    {
        // The same annuity solved for the instalment; at a rate of 0 this too gives NaN.
        double r = ratePercent / 100 / 12;
        int n = years * 12;
        return loan * r / ( 1 - Math.pow( 1 + r, -n ) );
    }
}
